/*
 * Volley error handler paired with AddSelfTokenFragment: it closes the given loader, then toasts a
 * fixed label in the fragment's context.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AddSelfTokenErrorListener implements Response.ErrorListener {
    public final AddSelfTokenFragment owner;
    public final ProgressDialog progressDialog;

    public AddSelfTokenErrorListener(AddSelfTokenFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The loader is closed here because Volley calls only the error listener after a failure,
        // so no response listener will close it.
        progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "**Add_self_token_amount_method**", Toast.LENGTH_SHORT).show();
    }
}
