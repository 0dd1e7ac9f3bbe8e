package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class RetryErrorListener implements c.b.b.p.a_2 {

    public final ProgressDialog progressDialog;
    public final PaymentStatusFragment owner;

    public RetryErrorListener(PaymentStatusFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
