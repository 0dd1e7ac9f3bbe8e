package app.screens;

import android.view.View;

/**
 * Opens the statement date picker on dateView with the three values fixed when the listener was
 * built.
 */
public class IndexedPressListener implements View.OnClickListener {

    public final MiniStatementFragment parent;
    public final int value1;
    public final int value2;
    public final int value3;

    public IndexedPressListener(MiniStatementFragment parent, int value1, int value2, int value3)
    {
        this.parent = parent;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public void onClick(View v) {
        MiniStatementFragment.showDatePicker(parent, parent.dateView, value1, value2, value3);
    }
}
