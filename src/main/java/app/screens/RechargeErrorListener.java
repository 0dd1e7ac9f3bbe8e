/*
 * Handles a failed mobile recharge request sent from RechargeContainerFragment. It dismisses the
 * progress dialog given at construction, then shows a short fixed toast using the host's context
 * at that moment.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RechargeErrorListener implements Response.ErrorListener {
    public final RechargeContainerFragment host;
    public final ProgressDialog progressDialog;

    public RechargeErrorListener(RechargeContainerFragment host, ProgressDialog progressDialog) {
        this.host = host;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(host.getContext(), "**Recharge**", Toast.LENGTH_SHORT).show();
    }
}
