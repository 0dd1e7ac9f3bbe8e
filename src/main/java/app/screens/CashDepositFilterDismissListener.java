/*
 * Closes the cash deposit fragment's filter dialog on click without applying the chosen dates.
 */
package app.screens;

import android.view.View;

public class CashDepositFilterDismissListener implements View.OnClickListener {
    public final CashDepositReportFragment owner;

    public CashDepositFilterDismissListener(CashDepositReportFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
