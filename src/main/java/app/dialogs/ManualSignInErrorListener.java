/*
 * Volley error handler for manual sign-in. It closes the progress dialog and then shows a short
 * toast with a fixed label.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ManualSignInErrorListener implements Response.ErrorListener {
    public final ProgressDialog dialog;
    public final Activity activity;

    public ManualSignInErrorListener(ProgressDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing before the toast keeps the spinner from remaining visible after the failure.
        dialog.dismiss();
        Toast.makeText(activity, "**manuelSignIn**", Toast.LENGTH_SHORT).show();
    }
}
