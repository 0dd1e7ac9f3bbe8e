/*
 * Volley error handler for the logout request. Every failure shows a short toast with a fixed
 * label.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LogoutErrorListener implements Response.ErrorListener {
    public final Activity activity;

    public LogoutErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error detail is ignored, so network and server failures look identical.
        Toast.makeText(activity, "**logout_change_detail_method**", Toast.LENGTH_SHORT).show();
    }
}
