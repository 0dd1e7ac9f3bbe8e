/*
 * Ignores Volley errors entirely; the fragment passed in is neither stored nor used.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NoopErrorListener implements Response.ErrorListener {
    public NoopErrorListener(Fragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
