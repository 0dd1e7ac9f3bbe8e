package app.screens;

import android.view.View;

public class DetailClickListener implements View.OnClickListener {

    public final int valueOne, valueTwo, valueThree;
    public final CreditCardHistoryFragment owner;

    public DetailClickListener(CreditCardHistoryFragment owner, int valueOne, int valueTwo, int valueThree) {
        this.owner = owner;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    @Override
    public void onClick(View v) {
        CreditCardHistoryFragment.pickDate(owner, owner.targetView, valueOne, valueTwo, valueThree);
    }
}
