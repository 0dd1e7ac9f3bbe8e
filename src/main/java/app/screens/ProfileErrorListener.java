/*
 * Handles a failed profile request. It dismisses the progress dialog given at construction, then
 * shows a short toast with a fixed text, using the fragment's activity at the moment of the error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileErrorListener implements Response.ErrorListener {
    public final ProfileFragment fragment;
    public final ProgressDialog progressDialog;

    public ProfileErrorListener(ProfileFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getActivity(), "**Distributer_Profile_Get**", Toast.LENGTH_SHORT).show();
    }
}
