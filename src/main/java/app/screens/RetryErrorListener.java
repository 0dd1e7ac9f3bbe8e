/*
 * On a failed request from PaymentStatusFragment, dismisses the progress dialog passed in and
 * shows a "Please Try Again..." toast. The request is not sent again from here.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RetryErrorListener implements Response.ErrorListener {

    public final ProgressDialog progressDialog;
    public final PaymentStatusFragment owner;

    public RetryErrorListener(PaymentStatusFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
