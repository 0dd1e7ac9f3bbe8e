package app.screens;

import android.view.View;

public class MemberFilterClickListener implements View.OnClickListener {
    public final RechargeHistoryFragment owner;
    public final int optionA, optionB, optionC;

    public MemberFilterClickListener(RechargeHistoryFragment o, int first, int second, int third) {
        owner = o;
        optionA = first;
        optionB = second;
        optionC = third;
    }

    @Override
    public void onClick(View v) {
        RechargeHistoryFragment.applyFilter(owner, owner.filterState, optionA, optionB, optionC);
    }
}
