package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

public class PlanErrorListener2 implements c.b.b.p.a_2 {

    public final PlanListFragment parent;
    public final ProgressDialog progressDialog;

    public PlanErrorListener2(PlanListFragment parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.b.b.t responseError) {
        progressDialog.dismiss();
        Toast.makeText(parent.getContext(), "**GetPlan**", Toast.LENGTH_SHORT).show();
    }
}
