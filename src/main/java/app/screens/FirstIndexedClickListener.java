package app.screens;

import android.view.View;

public class FirstIndexedClickListener implements View.OnClickListener {
    public final TalktimeFragment owner;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public FirstIndexedClickListener(TalktimeFragment owner, int firstValue, int secondValue, int thirdValue) {
        this.owner = owner;
        this.firstValue = firstValue; this.secondValue = secondValue; this.thirdValue = thirdValue;
    }

    @Override
    public void onClick(View v) { TalktimeFragment.applyFilter(owner, owner.selectedFilter, firstValue, secondValue, thirdValue); }
}
