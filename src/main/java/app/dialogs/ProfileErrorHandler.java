/*
 * Volley error callback for the profile details request: it shows a short toast with a fixed label
 * and has no progress dialog to dismiss.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileErrorHandler implements Response.ErrorListener {
    public final Activity activity;
    public ProfileErrorHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "**Profile_details**", Toast.LENGTH_SHORT).show();
    }
}
