/*
 * Opens a date picker on the history fragment's txtDateOfFrom field, preset to the year, month and
 * day given at construction; unlike the other date listeners here, it reads no active-field
 * marker.
 */
package app.screens;

import android.view.View;

public class CashWithdrawalFromDateClickListener implements View.OnClickListener {

    public final int year, month, day;
    public final CashWithdrawalHistoryFragment owner;

    public CashWithdrawalFromDateClickListener(CashWithdrawalHistoryFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        CashWithdrawalHistoryFragment.showDatePicker(owner, owner.txtDateOfFrom, year, month, day);
    }
}
