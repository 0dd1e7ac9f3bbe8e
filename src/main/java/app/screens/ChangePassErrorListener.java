package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class ChangePassErrorListener implements c.b.b.p.a_2 {
    public final ChangePassFragment fragment;
    public final ProgressDialog progressDialog;

    public ChangePassErrorListener(ChangePassFragment fragment, ProgressDialog progressDialog) {

        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.i(), "**changePass**", Toast.LENGTH_SHORT).show();
    }
}
