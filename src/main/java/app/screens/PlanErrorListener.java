package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class PlanErrorListener implements c.b.b.p.a_2 {
    public final PlanListFragment fragment;
    public final ProgressDialog progressDialog;

    public PlanErrorListener(PlanListFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "**GetPlan**", Toast.LENGTH_SHORT).show();
    }
}
