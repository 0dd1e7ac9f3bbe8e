package app.screens;

import android.widget.Toast;

import c.b.b.p;
import c.b.b.t;

public class IfscErrorToastListener implements p.a_2 {
    public final BankDetailsFragment owner;

    public IfscErrorToastListener(BankDetailsFragment owner) { this.owner = owner; }

    @Override
    public void a(t error) {
        owner.loadingDialog.dismiss();
        Toast.makeText(owner.getContext(), "**IfscVerification**", Toast.LENGTH_SHORT).show();
    }
}
