package app.screens;

import android.app.ProgressDialog;
import com.android.volley.Response;

/** The retailer's change password screen (in MainActivity): after a change the retailer is logged out (LogoutRunnable). */
public class ChangePassFragment extends ChangePasswordFragment {

    @Override
    public Response.Listener<String> responseListener(ProgressDialog progressDialog) {
        return new ChangePassResponseListener(this, progressDialog);
    }
}
