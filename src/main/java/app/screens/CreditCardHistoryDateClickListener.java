/*
 * Keeps a starting year, month and day and, on click, opens the owner's date picker for the
 * owner's current targetView with them.
 */
package app.screens;

import android.view.View;

public class CreditCardHistoryDateClickListener implements View.OnClickListener {

    public final int year, month, day;
    public final CreditCardHistoryFragment owner;

    public CreditCardHistoryDateClickListener(CreditCardHistoryFragment owner, int year, int month, int day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // The owner's targetView must already be set, as CreditCardHistoryFragment does just
        // before each call.
        CreditCardHistoryFragment.pickDate(owner, owner.targetView, year, month, day);
    }
}
