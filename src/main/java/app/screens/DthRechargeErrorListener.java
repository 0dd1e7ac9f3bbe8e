/*
 * Handles a failed DTH recharge request by closing its progress dialog and showing a short toast
 * on the owning fragment's context.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DthRechargeErrorListener implements Response.ErrorListener {

    public final ProgressDialog dialog;
    public final DthRechargeFragment owner;

    public DthRechargeErrorListener(DthRechargeFragment owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first, so the loader does not stay open after an error.
        dialog.dismiss();
        Toast.makeText(owner.requireContext(), "**Recharge**", Toast.LENGTH_SHORT).show();

    }
}
