/*
 * Discards errors from a PAN card verification request; the fragment argument is ignored and
 * nothing is shown.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SilentErrorListener implements Response.ErrorListener {
    public SilentErrorListener(PanCardVerificationFragment fragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
