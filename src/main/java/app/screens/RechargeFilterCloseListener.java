package app.screens;

import android.view.View;

public class RechargeFilterCloseListener implements View.OnClickListener {
    public final RechargeHistoryFragment owner;

    public RechargeFilterCloseListener(RechargeHistoryFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
