package app.screens;

import android.view.View;

public class DmtHistoryFromDateClickListener implements View.OnClickListener {

    public final DmtHistoryFragment owner;
    public final int year;
    public final int month;
    public final int day;

    public DmtHistoryFromDateClickListener(DmtHistoryFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // Passes the date fixed at construction, together with the owner's targetView as
        // it is at click time.
        DmtHistoryFragment.pickDate(owner, owner.targetView, year, month, day);
    }
}
