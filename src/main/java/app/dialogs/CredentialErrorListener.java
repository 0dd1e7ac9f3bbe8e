/*
 * Volley error handler for the credential check. Every failure shows a short toast with a fixed
 * label and does nothing else.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CredentialErrorListener implements Response.ErrorListener {
    public final Activity activity;

    public CredentialErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error detail is ignored, so all failure kinds look the same to the user.
        Toast.makeText(activity, "**isValidCredential**", Toast.LENGTH_SHORT).show();
    }
}
