/*
 * Closes the progress dialog when a help-and-support request fails, and does nothing else with the
 * error.
 */
package app.screens;

import android.app.ProgressDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProgressDismissListener implements Response.ErrorListener
{
    public final ProgressDialog progressDialog;

    public ProgressDismissListener(final HelpSupportFragment host, final ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // The VolleyError is ignored, so no failure message reaches the user.
        this.progressDialog.dismiss();
    }
}
