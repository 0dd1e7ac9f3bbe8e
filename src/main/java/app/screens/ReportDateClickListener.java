package app.screens;

import android.view.View;

/**
 * Opens the report's date picker on dateView with the date fixed when the listener was
 * built.
 */
public class ReportDateClickListener implements View.OnClickListener {

    public final ReportFragment parent;
    public final int year;
    public final int month;
    public final int day;

    public ReportDateClickListener(ReportFragment parent, int year, int month, int day)
    {
        this.parent = parent;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v)
    {
        ReportFragment.showDatePicker(parent, parent.dateView, year, month, day);
    }
}
