/*
 * Opens the owner's date picker for its current target field, preset to the year, month and day
 * given at construction.
 */
package app.screens;

import android.view.View;

public class AadharPayDateClickListener implements View.OnClickListener {
    public final AadharPayFragment owner;
    public final int day;
    public final int year, month;

    public AadharPayDateClickListener(AadharPayFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // The field is read from owner.targetView at click time, so the caller must set targetView
        // before calling onClick.
        AadharPayFragment.pickDate(owner, owner.targetView, year, month, day);
    }
}
