package app.screens;

import android.view.View;

public class InsuranceFilterCloseListener implements View.OnClickListener {
    public final InsuranceHistoryFragment owner;

    public InsuranceFilterCloseListener(InsuranceHistoryFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) { owner.dialog.dismiss(); }
}
