/*
 * Closes the BBPS history fragment's filter dialog on click without applying any filter.
 */
package app.screens;

import android.view.View;

public class BbpsFilterDismissListener implements View.OnClickListener {
    public final BbpsHistoryFragment owner;

    public BbpsFilterDismissListener(BbpsHistoryFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
