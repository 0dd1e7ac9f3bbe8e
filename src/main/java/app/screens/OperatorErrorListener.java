/*
 * On a failed operator lookup, dismisses the progress dialog passed in at construction and shows a
 * fixed toast through the MobileRechargeFragment's context. The parent's operator and circle
 * fields are left unchanged.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class OperatorErrorListener implements Response.ErrorListener {

    public final MobileRechargeFragment parent;
    public final ProgressDialog progressDialog;

    public OperatorErrorListener(MobileRechargeFragment parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError responseError) {
        progressDialog.dismiss();
        Toast.makeText(parent.getContext(), "**getOprt**", Toast.LENGTH_SHORT).show();
    }
}
