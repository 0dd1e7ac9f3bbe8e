/*
 * Dialog button listener whose onClick does nothing; the constructor takes a customer lookup owner
 * and does not store it.
 */
package app.dialogs;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class SilentCancelAction implements FancyAlertDialogListener {

    public SilentCancelAction(AppUtils.CustomerLookupHandler owner) {}

    @Override
    public void onClick() {
        // Intentionally empty
    }
}
