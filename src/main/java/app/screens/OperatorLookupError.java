/*
 * Failure path of the DTH customer lookup: it cancels the parent's pending timeout runnable,
 * closes the lookup dialog and shows a short toast, leaving the form as it was.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class OperatorLookupError implements Response.ErrorListener {
    public final DthRechargeFragment parent;
    public final ProgressDialog progressDialog;

    public OperatorLookupError(DthRechargeFragment parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Removed first so that the timeout runnable cannot run after the request has already
        // ended.
        parent.handler.removeCallbacks(parent.timeoutRunnable);
        progressDialog.dismiss();
        Toast.makeText(parent.getContext(), "**dthfinder**", Toast.LENGTH_SHORT).show();
    }
}
