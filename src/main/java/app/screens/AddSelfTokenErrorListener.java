package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class AddSelfTokenErrorListener implements c.b.b.p.a_2 {
    public final AddSelfTokenFragment owner;
    public final ProgressDialog progressDialog;

    public AddSelfTokenErrorListener(AddSelfTokenFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "**Add_self_token_amount_method**", Toast.LENGTH_SHORT).show();
    }
}
