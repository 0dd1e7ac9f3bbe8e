/*
 * On a click, dismisses the dialog field of the owning AepsSettlementHistoryFragment; the field is
 * read at click time, so it must refer to the shown dialog.
 */
package app.screens;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final AepsSettlementHistoryFragment owner;

    public DismissDialogClickListener(AepsSettlementHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
