/*
 * Closes RechargeHistoryFragment's filter dialog on a tap, through the owner's dialog field as it
 * is at click time.
 */
package app.screens;

import android.view.View;

public class RechargeFilterDismissListener implements View.OnClickListener {
    public final RechargeHistoryFragment owner;

    public RechargeFilterDismissListener(RechargeHistoryFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
