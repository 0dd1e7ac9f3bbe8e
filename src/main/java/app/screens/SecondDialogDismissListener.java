package app.screens;

import android.view.View;

public class SecondDialogDismissListener implements View.OnClickListener {
    public final InsuranceHistoryFragment owner;

    public SecondDialogDismissListener(InsuranceHistoryFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
