/*
 * Volley error callback for FastagBillFragment requests: closes the progress dialog it was given
 * and shows a short "Please Try Again..." toast in the fragment's context.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;


public class BillErrorToastListener implements Response.ErrorListener {
    public final FastagBillFragment billScreen;
    public final ProgressDialog progressDialog;

    public BillErrorToastListener(FastagBillFragment billScreen, ProgressDialog progressDialog) {
        this.billScreen = billScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so a failed request does not leave the dialog on screen.
        progressDialog.dismiss();
        Toast.makeText(billScreen.getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
