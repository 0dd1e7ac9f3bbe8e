/*
 * Handles a failed token status request from the token check fragment. It closes that fragment's
 * loading dialog and shows a short toast, and it ignores the error details.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TokenStatusErrorListener implements Response.ErrorListener {

    public final TokenCheckFragment fragment ;

    public TokenStatusErrorListener(TokenCheckFragment tokenCheckFragment) {
        this.fragment = tokenCheckFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**getTokenStatus**", Toast.LENGTH_SHORT).show();
    }
}
