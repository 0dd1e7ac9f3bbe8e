/*
 * Opens a date picker preset to the stored year, month and day for whichever field the fragment
 * last marked in activeDateField, so that field must be set before onClick.
 */
package app.screens;

import android.view.View;

public class BbpsHistoryDateClickListener implements View.OnClickListener {
    public final BbpsHistoryFragment owner;
    public final int year;
    public final int month;
    public final int day;

    public BbpsHistoryDateClickListener(BbpsHistoryFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year; this.month = month; this.day = day;
    }

    @Override
    public void onClick(View v) { BbpsHistoryFragment.pickDate(owner, owner.activeDateField, year, month, day); }
}
