/*
 * Volley error handler for the state list request. Any failure shows a short toast with a fixed
 * label.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StateListErrorListener implements Response.ErrorListener {
    public final Activity activity;

    public StateListErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error argument is not read, so all failures show this same text.
        Toast.makeText(activity, "**GetStateList**", Toast.LENGTH_SHORT).show();
    }
}
