/*
 * Volley error callback that only dismisses the progress dialog it was given. It shows no message,
 * and the fragment argument is not stored.
 */
package app.screens;

import android.app.ProgressDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;


public class ErrorDismissListener implements Response.ErrorListener {
    public final ProgressDialog progressDialog;

    public ErrorDismissListener(ErrorReportingFragment owner, ProgressDialog progressDialog) { this.progressDialog = progressDialog; }

    @Override
    public void onErrorResponse(VolleyError error) { progressDialog.dismiss(); }
}
