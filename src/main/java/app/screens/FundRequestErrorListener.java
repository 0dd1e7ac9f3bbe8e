package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import c.b.b.t;
import c.b.b.p.a_2;

public class FundRequestErrorListener implements a_2 {

    public final ProgressDialog dialog;
    public final BankFragment owner;

    public FundRequestErrorListener(BankFragment owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void a(t error) {
        ProgressDialog progressDialog = this.dialog;
        progressDialog.dismiss();
        Toast.makeText(owner.requireContext(), "**Fund_request**", Toast.LENGTH_SHORT).show();
    }
}
