package app.dialogs;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Finishes the owner's activity when a() is invoked.
 */
public class ActivityFinishTaskCallback implements FancyAlertDialogListener {

     public final ResultDialogHandler owner;

     public ActivityFinishTaskCallback(ResultDialogHandler owner2) {
          this.owner = owner2;
     }

     @Override
     public void onClick() {
          this.owner.activity.finish();
     }
}
