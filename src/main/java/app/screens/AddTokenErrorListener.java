/*
 * Handles a failed add-token request by dismissing the loading dialog the request was sent with
 * and showing a fixed short toast on the fragment's context.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AddTokenErrorListener implements Response.ErrorListener {
    public final AddTokenFragment fragment;
    public final ProgressDialog progressDialog;

    public AddTokenErrorListener(AddTokenFragment fragment, ProgressDialog progressDialog) {

        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed before the toast so the loader does not stay up after a network or server
        // error.
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**Add_token_method**", Toast.LENGTH_SHORT).show();
    }
}
