package app.screens;

import android.view.View;

public class TokenFilterClickListener implements View.OnClickListener {
    public final SimpleFragment owner;
    public final int optionA, optionB, optionC;

    public TokenFilterClickListener(SimpleFragment o, int first, int second, int third) {
        owner = o;
        optionA = first;
        optionB = second;
        optionC = third;
    }

    @Override
    public void onClick(View v) {
        SimpleFragment.applyFilter(owner, owner.filterState, optionA, optionB, optionC);
    }
}
