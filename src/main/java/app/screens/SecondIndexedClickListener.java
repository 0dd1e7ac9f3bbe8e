package app.screens;

import android.view.View;

public class SecondIndexedClickListener implements View.OnClickListener {
    public final InsuranceHistoryFragment owner;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public SecondIndexedClickListener(InsuranceHistoryFragment owner, int firstValue, int secondValue, int thirdValue) {
        this.owner = owner;
        this.firstValue = firstValue; this.secondValue = secondValue; this.thirdValue = thirdValue;
    }

    @Override
    public void onClick(View v) { InsuranceHistoryFragment.pickDate(owner, owner.toDateField, firstValue, secondValue, thirdValue); }
}
