package app.screens;

import android.app.ProgressDialog;

/** The retailer's change password screen (in MainActivity): after a change the retailer is logged out (LogoutRunnable). */
public class ChangePassFragment extends ChangePasswordFragment {

    @Override
    public c.b.b.p.b_2 responseListener(ProgressDialog progressDialog) {
        return new ChangePassResponseListener(this, progressDialog);
    }
}
