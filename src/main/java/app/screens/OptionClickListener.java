package app.screens;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {

    public final int valueOne, valueTwo, valueThree;
    public final CashWithdrawalHistoryFragment owner;

    public OptionClickListener(CashWithdrawalHistoryFragment owner, int valueOne, int valueTwo, int valueThree) {
        this.owner = owner;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    @Override
    public void onClick(View v) {
        CashWithdrawalHistoryFragment.showDatePicker(owner, owner.txtDateOfFrom, valueOne, valueTwo, valueThree);
    }
}
