/*
 * Opens the cash deposit fragment's date picker, preset to the stored year, month and day, for the
 * field the fragment marked in activeDateField before calling onClick.
 */
package app.screens;

import android.view.View;

public class CashDepositDateClickListener implements View.OnClickListener {
    public final CashDepositReportFragment owner;
    public final int year, month, day;

    public CashDepositDateClickListener(CashDepositReportFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        CashDepositReportFragment.pickDate(owner, owner.activeDateField, year, month, day);
    }
}
