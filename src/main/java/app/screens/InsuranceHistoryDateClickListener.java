package app.screens;

import android.view.View;

/**
 * Opens the history date picker on dateView with the date fixed when the listener was
 * built.
 */
public class InsuranceHistoryDateClickListener implements View.OnClickListener
{
    public final InsuranceHistoryFragment parent;
    public final int year;
    public final int month;
    public final int day;

    public InsuranceHistoryDateClickListener(InsuranceHistoryFragment parent, int year, int month, int day)
    {
        this.parent = parent;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v)
    {
        InsuranceHistoryFragment.showDatePicker(parent, parent.dateView, year, month, day);
    }
}
