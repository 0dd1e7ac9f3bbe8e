package app.screens;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ItemSelectionFragment owner;
    public final int valueOne, valueTwo, valueThree;
    public ItemClickListener(ItemSelectionFragment owner, int valueOne, int valueTwo, int valueThree) {
        this.owner = owner;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    @Override
    public void onClick(View v) {
        ItemSelectionFragment.selectItem(owner, owner.targetView, valueOne, valueTwo, valueThree);
    }
}
