package app.screens;

import android.view.View;

public class ThirdDialogDismissListener implements View.OnClickListener {
    public final RechargeHistoryFragment owner;

    public ThirdDialogDismissListener(RechargeHistoryFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
