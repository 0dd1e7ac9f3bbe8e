/*
 * Opens the from-date picker for RechargeHistoryFragment, starting on the year, month and day
 * fixed at construction. The target field is read from owner.fromDateField when the click happens.
 */
package app.screens;

import android.view.View;

public class RechargeFromDateClickListener implements View.OnClickListener {
    public final RechargeHistoryFragment owner;
    public final int year, month, day;

    public RechargeFromDateClickListener(RechargeHistoryFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        RechargeHistoryFragment.pickFromDate(owner, owner.fromDateField, year, month, day);
    }
}
