package app.screens;

import android.view.View;

public class BbpsHistoryDateClickListener implements View.OnClickListener {
    public final TalktimeFragment owner;
    public final int year;
    public final int month;
    public final int day;

    public BbpsHistoryDateClickListener(TalktimeFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year; this.month = month; this.day = day;
    }

    @Override
    public void onClick(View v) { TalktimeFragment.applyFilter(owner, owner.selectedFilter, year, month, day); }
}
