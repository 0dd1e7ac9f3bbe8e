package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

/** A failed quick recharge request closes the progress dialog and shows a toast. */
public class QuickRechargeErrorListener implements c.b.b.p.a_2 {
    public final DashboardFragment fragment;
    public final ProgressDialog dialog;

    public QuickRechargeErrorListener(DashboardFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(c.b.b.t error) {
        dialog.dismiss();
        Toast.makeText(fragment.getContext(), "**Recharge**", Toast.LENGTH_SHORT).show();
    }
}
