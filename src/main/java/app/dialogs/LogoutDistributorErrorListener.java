/*
 * Volley error handler for the distributor logout request. Any failure shows a short toast with a
 * fixed label and makes no other change.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LogoutDistributorErrorListener implements Response.ErrorListener {
    public final Activity activity;

    public LogoutDistributorErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not read, so every failure kind produces this same toast.
        Toast.makeText(activity, "**logout_change_distributer_detail_method**", Toast.LENGTH_SHORT).show();
    }
}
