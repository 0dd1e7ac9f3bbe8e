/*
 * Volley error handler that only closes the progress dialog it was given. No message is shown and
 * the error is not read.
 */
package app.dialogs;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissDialogErrorListener implements Response.ErrorListener {
    public final ProgressDialog dialog;

    public DismissDialogErrorListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
    }
}
