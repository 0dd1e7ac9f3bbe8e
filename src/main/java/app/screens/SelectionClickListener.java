package app.screens;

import android.view.View;

public class SelectionClickListener implements View.OnClickListener {

    public final MemberListFragment fragment;
    public final int index1, index2, index3;

    /**
     * The three indices are fixed when the listener is created. selectionSource is read at click
     * time, so its current value is the one used.
     */
    public SelectionClickListener(MemberListFragment fragment, int index1, int index2, int index3) {
        this.fragment = fragment;
        this.index1 = index1;
        this.index2 = index2;
        this.index3 = index3;
    }

    @Override
    public void onClick(View v) {
        MemberListFragment.showDatePicker(fragment, fragment.selectionSource, index1, index2, index3);
    }
}
