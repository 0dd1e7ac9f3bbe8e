/*
 * Closes the dialog held by the given MobileVerificationFragment when the view is clicked.
 */
package app.screens;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final MobileVerificationFragment dialogOwner;

    public DismissClickListener(MobileVerificationFragment dialogOwner) {
        this.dialogOwner = dialogOwner;
    }


    @Override
    public void onClick(View v) {
        // The owner's dialog must already exist when the click arrives.
        dialogOwner.dialog.dismiss();
    }
}
