/*
 * Volley error callback that only dismisses the progress dialog it was given; the error is neither
 * shown nor logged, and the host fragment argument is dropped.
 */
package app.screens;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DismissErrorListener implements Response.ErrorListener {
    public final ProgressDialog progressDialog;

    public DismissErrorListener(OfflineRechargeFragment host, ProgressDialog dialog) {
        progressDialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
    }
}
