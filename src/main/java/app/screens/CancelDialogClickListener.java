/*
 * On a click, dismisses the cancelDialog of the owning MemberListFragment; that field is read at
 * click time, so it must be set before the click.
 */
package app.screens;

import android.view.View;

public class CancelDialogClickListener implements View.OnClickListener {

    public final MemberListFragment owner;

    public CancelDialogClickListener(MemberListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.cancelDialog.dismiss();
    }
}
