package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class AddTokenErrorListener implements c.b.b.p.a_2 {
    public final AddTokenFragment fragment;
    public final ProgressDialog progressDialog;

    public AddTokenErrorListener(AddTokenFragment fragment, ProgressDialog progressDialog) {

        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**Add_token_method**", Toast.LENGTH_SHORT).show();
    }
}
