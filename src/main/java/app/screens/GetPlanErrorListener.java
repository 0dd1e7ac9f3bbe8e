/*
 * Handles a failed plan request for the plan list fragment by closing its progress dialog and
 * showing a short toast with a fixed text.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class GetPlanErrorListener implements Response.ErrorListener
{
    public final PlanListFragment host;
    public final ProgressDialog progressDialog;

    public GetPlanErrorListener(final PlanListFragment host, final ProgressDialog progressDialog) {
        this.host = host;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Dismissed first, so the dialog does not stay open after the failure.
        this.progressDialog.dismiss();
        // The error's details are not shown. Every kind of failure produces the same toast text.
        Toast.makeText(this.host.getContext(), "**GetPlan**", Toast.LENGTH_SHORT).show();
    }
}
