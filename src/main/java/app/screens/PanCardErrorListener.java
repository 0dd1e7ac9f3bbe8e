/*
 * Failure path of the PAN card verification request: it closes the fragment's progress dialog and
 * asks the user to try again, leaving the views unchanged.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;


public class PanCardErrorListener implements Response.ErrorListener {
    public final PanCardVerificationFragment fragment;

    public PanCardErrorListener(PanCardVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
