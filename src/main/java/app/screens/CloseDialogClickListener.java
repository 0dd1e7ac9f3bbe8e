/*
 * On a click, dismisses the changePassDialog of the owning ProfileFragment; the field is read at
 * click time, so it must already hold the shown dialog.
 */
package app.screens;

import android.view.View;

public class CloseDialogClickListener implements View.OnClickListener {

    public final ProfileFragment owner;

    public CloseDialogClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.changePassDialog.dismiss();
    }
}
