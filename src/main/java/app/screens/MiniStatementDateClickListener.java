package app.screens;

import android.view.View;

/**
 * Opens the statement date picker on dateView with the date fixed when the listener was
 * built.
 */
public class MiniStatementDateClickListener implements View.OnClickListener {

    public final MiniStatementFragment parent;
    public final int year;
    public final int month;
    public final int day;

    public MiniStatementDateClickListener(MiniStatementFragment parent, int year, int month, int day)
    {
        this.parent = parent;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        MiniStatementFragment.showDatePicker(parent, parent.dateView, year, month, day);
    }
}
