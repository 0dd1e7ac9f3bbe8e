/*
 * Reports a failed change-password request by dismissing its loading dialog and showing a short
 * toast on the fragment's activity.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ChangePassErrorListener implements Response.ErrorListener {
    public final ChangePasswordFragment fragment;
    public final ProgressDialog progressDialog;

    public ChangePassErrorListener(ChangePasswordFragment fragment, ProgressDialog progressDialog) {

        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        // The toast text is fixed and carries nothing from the error.
        Toast.makeText(fragment.getActivity(), "**changePass**", Toast.LENGTH_SHORT).show();
    }
}
