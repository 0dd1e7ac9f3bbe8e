package app.screens;

import android.widget.Toast;

public class AddTokenErrorListener2 implements c.b.b.p.a_2 {

    public final TransactionFragment owner;

    public AddTokenErrorListener2(TransactionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.b.b.t error) {
        owner.progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "**addToken**", Toast.LENGTH_SHORT).show();
    }
}
