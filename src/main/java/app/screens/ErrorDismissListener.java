package app.screens;

import android.app.ProgressDialog;

import c.b.b.p;
import c.b.b.t;

public class ErrorDismissListener implements p.a_2 {
    public final ProgressDialog progressDialog;

    public ErrorDismissListener(ErrorCallbackHolder owner, ProgressDialog progressDialog) { this.progressDialog = progressDialog; }

    @Override
    public void a(t error) { progressDialog.dismiss(); }
}
