package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class ProfileErrorListener implements c.b.b.p.a_2 {
    public final ProfileFragment fragment;
    public final ProgressDialog progressDialog;

    public ProfileErrorListener(ProfileFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getActivity(), "**Distributer_Profile_Get**", Toast.LENGTH_SHORT).show();
    }
}
