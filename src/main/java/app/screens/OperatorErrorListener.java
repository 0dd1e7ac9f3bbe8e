package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class OperatorErrorListener implements c.b.b.p.a_2 {

    public final RechargeFragment parent;
    public final ProgressDialog progressDialog;

    public OperatorErrorListener(RechargeFragment parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t responseError) {
        progressDialog.dismiss();
        Toast.makeText(parent.n(), "**getOprt**", Toast.LENGTH_SHORT).show();
    }
}
