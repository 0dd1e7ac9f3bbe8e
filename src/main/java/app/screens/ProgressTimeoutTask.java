/*
 * Runnable that, if the given progress dialog is still showing when it runs, dismisses it and
 * returns the DTH recharge fragment to its pay state: pendingText becomes "false", the amount and
 * pay views are shown, and proceed is hidden.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

public class ProgressTimeoutTask implements Runnable {

    public final DthRechargeFragment rechargeFragment;
    public final ProgressDialog dialog;


    public ProgressTimeoutTask(DthRechargeFragment rechargeFragment, ProgressDialog dialog) {
        this.rechargeFragment = rechargeFragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing())
        {
            dialog.dismiss();
            rechargeFragment.pendingText = "false";
            rechargeFragment.amountLayout.setVisibility(View.VISIBLE);
            rechargeFragment.payButton.setVisibility(View.VISIBLE);
            rechargeFragment.proceedButton.setVisibility(View.GONE);
        }
    }
}
