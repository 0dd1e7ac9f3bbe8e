package app.screens;

import android.view.View;

public class SecondDialogDismissListener implements View.OnClickListener {
    public final HistoryFragment owner;

    public SecondDialogDismissListener(HistoryFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
