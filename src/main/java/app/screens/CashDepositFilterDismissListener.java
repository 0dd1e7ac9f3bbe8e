package app.screens;

import android.view.View;

public class CashDepositFilterDismissListener implements View.OnClickListener {
    public final SimpleFragment owner;

    public CashDepositFilterDismissListener(SimpleFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
