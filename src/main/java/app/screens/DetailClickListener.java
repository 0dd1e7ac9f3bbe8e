package app.screens;

import android.view.View;

public class DetailClickListener implements View.OnClickListener {

    public final int valueOne, valueTwo, valueThree;
    public final DetailSelectionFragment owner;

    public DetailClickListener(DetailSelectionFragment owner, int valueOne, int valueTwo, int valueThree) {
        this.owner = owner;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    @Override
    public void onClick(View v) {
        DetailSelectionFragment.selectDetail(owner, owner.targetView, valueOne, valueTwo, valueThree);
    }
}
