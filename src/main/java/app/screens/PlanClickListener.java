package app.screens;

import android.view.View;

public class PlanClickListener implements View.OnClickListener {
    public final AadharPayFragment owner;
    public final int valueThree;
    public final int valueOne, valueTwo;

    public PlanClickListener(AadharPayFragment owner, int valueOne, int valueTwo, int valueThree) {
        this.owner = owner;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    @Override
    public void onClick(View v) {
        AadharPayFragment.pickDate(owner, owner.targetView, valueOne, valueTwo, valueThree);
    }
}
