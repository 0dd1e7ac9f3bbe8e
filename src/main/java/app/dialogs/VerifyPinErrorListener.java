/*
 * Volley error handler for the T-PIN check. It closes the progress dialog and then shows a short
 * toast with a fixed label.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VerifyPinErrorListener implements Response.ErrorListener {
    public final ProgressDialog dialog;
    public final Activity activity;

    public VerifyPinErrorListener(ProgressDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing first keeps the spinner from staying up behind the toast.
        dialog.dismiss();
        Toast.makeText(activity, "**verify_t_pin_second_time_method**", Toast.LENGTH_SHORT).show();
    }
}
