package app.screens;

import android.view.View;

/**
 * Opens the date picker on the to-date field (toDateField) with the date fixed when the listener is
 * created.
 */
public class RechargeHistoryDateClickListener implements View.OnClickListener
{
    public final RechargeHistoryFragment host;
    public final int year;
    public final int month;
    public final int day;

    public RechargeHistoryDateClickListener(final RechargeHistoryFragment host, final int year, final int month, final int day) {
        this.host = host;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(final View view) {
        // toDateField is read from the host at click time, so it is the field bound then.
        RechargeHistoryFragment.pickToDate(this.host, this.host.toDateField, this.year, this.month, this.day);
    }
}
