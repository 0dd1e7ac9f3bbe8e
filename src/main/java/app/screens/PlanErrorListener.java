/*
 * On a failed plan request, dismisses the loading dialog made for that request and shows a fixed
 * short toast on the plan list fragment's context.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PlanErrorListener implements Response.ErrorListener {
    public final PlanListFragment fragment;
    public final ProgressDialog progressDialog;

    public PlanErrorListener(PlanListFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**GetPlan**", Toast.LENGTH_SHORT).show();
    }
}
