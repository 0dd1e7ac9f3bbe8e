package app.screens;

import android.view.View;

public class FirstDialogDismissListener implements View.OnClickListener {
    public final TalktimeFragment owner;

    public FirstDialogDismissListener(TalktimeFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
