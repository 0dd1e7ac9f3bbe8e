package app.dialogs;

import c.r.a.a.c_2;

/**
 * Finishes the owner's activity when a() is invoked.
 */
public class ActivityFinishTaskCallback implements c_2 {

     public final ResultDialogHandler owner;

     public ActivityFinishTaskCallback(ResultDialogHandler owner2) {
          this.owner = owner2;
     }

     @Override
     public void a() {
          this.owner.activity.finish();
     }
}
