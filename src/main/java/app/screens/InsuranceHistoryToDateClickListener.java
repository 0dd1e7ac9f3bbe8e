/*
 * Opens the to-date picker at the date captured when the listener was built.
 */
package app.screens;

import android.view.View;

public class InsuranceHistoryToDateClickListener implements View.OnClickListener {
    public final InsuranceHistoryFragment owner;
    public final int year;
    public final int month;
    public final int day;

    public InsuranceHistoryToDateClickListener(InsuranceHistoryFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year; this.month = month; this.day = day;
    }

    /**
     * owner.toDateField is read at click time, so bindFilter must have run before the tap.
     */
    @Override
    public void onClick(View v) { InsuranceHistoryFragment.pickDate(owner, owner.toDateField, year, month, day); }
}
