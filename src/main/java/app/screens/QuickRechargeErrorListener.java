/*
 * Handles a failed quick recharge request from DashboardFragment. The dialog and the fragment are
 * fixed at construction. On error the dialog is dismissed first, then a fixed toast text is shown
 * using the fragment's context at that moment.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed quick recharge request closes the progress dialog and shows a toast. */
public class QuickRechargeErrorListener implements Response.ErrorListener {
    public final DashboardFragment fragment;
    public final ProgressDialog dialog;

    public QuickRechargeErrorListener(DashboardFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(fragment.getContext(), "**Recharge**", Toast.LENGTH_SHORT).show();
    }
}
