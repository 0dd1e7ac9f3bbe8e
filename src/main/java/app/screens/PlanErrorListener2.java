/*
 * On a failed plan request, dismisses the progress dialog passed in and shows a fixed toast
 * through the PlanListFragment's context. The parent's plan list is left unchanged.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PlanErrorListener2 implements Response.ErrorListener {

    public final PlanListFragment parent;
    public final ProgressDialog progressDialog;

    public PlanErrorListener2(PlanListFragment parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError responseError) {
        progressDialog.dismiss();
        Toast.makeText(parent.getContext(), "**GetPlan**", Toast.LENGTH_SHORT).show();
    }
}
