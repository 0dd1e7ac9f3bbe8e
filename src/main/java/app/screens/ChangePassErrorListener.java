package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class ChangePassErrorListener implements c.b.b.p.a_2 {
    public final ChangePasswordFragment fragment;
    public final ProgressDialog progressDialog;

    public ChangePassErrorListener(ChangePasswordFragment fragment, ProgressDialog progressDialog) {

        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getActivity(), "**changePass**", Toast.LENGTH_SHORT).show();
    }
}
