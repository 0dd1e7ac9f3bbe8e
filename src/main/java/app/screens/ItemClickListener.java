package app.screens;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final PanFragment owner;
    public final int valueOne, valueTwo, valueThree;
    public ItemClickListener(PanFragment owner, int valueOne, int valueTwo, int valueThree) {
        this.owner = owner;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    @Override
    public void onClick(View v) {
        PanFragment.selectItem(owner, owner.targetView, valueOne, valueTwo, valueThree);
    }
}
