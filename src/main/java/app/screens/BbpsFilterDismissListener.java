package app.screens;

import android.view.View;

public class BbpsFilterDismissListener implements View.OnClickListener {
    public final TalktimeFragment owner;

    public BbpsFilterDismissListener(TalktimeFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
