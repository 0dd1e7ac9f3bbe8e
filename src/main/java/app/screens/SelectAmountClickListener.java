package app.screens;

import android.view.View;

public class SelectAmountClickListener implements View.OnClickListener {

    public final DmtHistoryFragment owner;
    public final int amount1;
    public final int amount2;
    public final int amount3;

    public SelectAmountClickListener(DmtHistoryFragment owner, int amount1, int amount2, int amount3) {
        this.owner = owner;
        this.amount1 = amount1;
        this.amount2 = amount2;
        this.amount3 = amount3;
    }

    @Override
    public void onClick(View v) {
        // Passes the three values fixed at construction, together with the owner's targetView as
        // it is at click time.
        DmtHistoryFragment.pickDate(owner, owner.targetView, amount1, amount2, amount3);
    }
}
