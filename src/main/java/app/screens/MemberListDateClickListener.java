package app.screens;

import android.view.View;

public class MemberListDateClickListener implements View.OnClickListener {

    public final MemberListFragment fragment;
    public final int year, month, day;

    /**
     * The date is fixed when the listener is created. selectionSource is read at click
     * time, so its current value is the one used.
     */
    public MemberListDateClickListener(MemberListFragment fragment, int year, int month, int day) {
        this.fragment = fragment;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        MemberListFragment.showDatePicker(fragment, fragment.selectionSource, year, month, day);
    }
}
