/*
 * Volley error callback for the banner request: it dismisses the shared progress dialog and shows
 * a short toast with a fixed label, and it never reads the VolleyError.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BannerErrorHandler implements Response.ErrorListener {
    public final ProgressDialog progressDialog;
    public final Activity activity;
    public BannerErrorHandler(ProgressDialog progressDialog, Activity activity) {
        this.progressDialog = progressDialog;
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed first so the spinner does not stay on screen after a failed
        // request.
        progressDialog.dismiss();
        Toast.makeText(activity, "**GetBanner**", Toast.LENGTH_SHORT).show();
    }
}
