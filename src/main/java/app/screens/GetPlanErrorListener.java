package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Error callback that closes the progress dialog and shows a fixed toast. The error itself is not
 * read.
 */
public class GetPlanErrorListener implements c.b.b.p.a_2
{
    public final PlanListFragment host;
    public final ProgressDialog progressDialog;

    public GetPlanErrorListener(final PlanListFragment host, final ProgressDialog progressDialog) {
        this.host = host;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(final c.b.b.t error) {
        this.progressDialog.dismiss();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.host.getContext(), "**GetPlan**", 0).show();
    }
}
