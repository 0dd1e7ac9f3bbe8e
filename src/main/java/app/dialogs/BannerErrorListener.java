/*
 * Volley error handler for the banner request. Every failure, whatever the VolleyError holds,
 * shows one short toast with a fixed label.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BannerErrorListener implements Response.ErrorListener {
    public final Activity activity;

    public BannerErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error argument is not read, so timeouts and server errors give the same toast.
        Toast.makeText(activity, "**Banner_Distributer_Get**", Toast.LENGTH_SHORT).show();
    }
}
