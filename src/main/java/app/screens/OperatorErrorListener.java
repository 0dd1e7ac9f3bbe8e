package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class OperatorErrorListener implements c.b.b.p.a_2 {

    public final RechargeFragment2 parent;
    public final ProgressDialog progressDialog;

    public OperatorErrorListener(RechargeFragment2 parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t responseError) {
        progressDialog.dismiss();
        Toast.makeText(parent.getContext(), "**getOprt**", Toast.LENGTH_SHORT).show();
    }
}
