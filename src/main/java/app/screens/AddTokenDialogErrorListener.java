/*
 * On a Volley error, closes the owning TransactionFragment's progressDialog and toasts a fixed
 * label.
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AddTokenDialogErrorListener implements Response.ErrorListener {

    public final TransactionFragment owner;

    public AddTokenDialogErrorListener(TransactionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Read when the error arrives, so owner.progressDialog must be set before the request is
        // sent.
        owner.progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "**addToken**", Toast.LENGTH_SHORT).show();
    }
}
