/*
 * On a Volley error for the request it is attached to, closes BankDetailsFragment's loading dialog
 * and shows a short toast with the fixed text "**IfscVerification**".
 */
package app.screens;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;


public class IfscErrorToastListener implements Response.ErrorListener {
    public final BankDetailsFragment owner;

    public IfscErrorToastListener(BankDetailsFragment owner) { this.owner = owner; }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Reads the dialog from the fragment at error time, so it must already exist when the
        // error arrives.
        owner.loadingDialog.dismiss();
        Toast.makeText(owner.getContext(), "**IfscVerification**", Toast.LENGTH_SHORT).show();
    }
}
