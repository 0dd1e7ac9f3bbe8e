package app.screens;

import android.view.View;

public class FourthDialogDismissListener implements View.OnClickListener {
    public final SimpleFragment owner;

    public FourthDialogDismissListener(SimpleFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
