/*
 * Dialog button listener that closes the owner's screen. onClick() reads the owner's activity
 * field at click time and calls finish() on it.
 */
package app.dialogs;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Finishes the owner's activity when onClick() is invoked.
 */
public class ActivityFinishCallback implements FancyAlertDialogListener {

     public final ResultDialogHandler owner;

     public ActivityFinishCallback(ResultDialogHandler owner) {
          this.owner = owner;
     }

     @Override
     public void onClick() {
          // The owner must already hold a non-null activity when the button is pressed, or this
          // call throws.
          this.owner.activity.finish();
     }
}
