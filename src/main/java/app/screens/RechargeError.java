package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import c.b.b.t;
import c.b.b.p.a_2;

public class RechargeError implements a_2 {

    public final ProgressDialog dialog;
    public final DthRechargeFragment owner;

    public RechargeError(DthRechargeFragment owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void a(t error) {
        ProgressDialog progressDialog = dialog;
        progressDialog.dismiss();
        Toast.makeText(owner.requireContext(), "**Recharge**", Toast.LENGTH_SHORT).show();

    }
}
