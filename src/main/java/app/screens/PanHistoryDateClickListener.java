/*
 * Opens a date picker for the field held in the owner's targetView, starting at the stored year,
 * month and day.
 */
package app.screens;

import android.view.View;

public class PanHistoryDateClickListener implements View.OnClickListener {
    public final PanFragment owner;
    public final int year, month, day;
    public PanHistoryDateClickListener(PanFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // targetView is read at click time, so the caller must set it before calling onClick.
        PanFragment.pickDate(owner, owner.targetView, year, month, day);
    }
}
