package app.screens;

import android.view.View;

/**
 * Opens the history date picker on dateView with the three values fixed when the listener was
 * built.
 */
public class IndexedTapListener implements View.OnClickListener
{
    public final InsuranceHistoryFragment parent;
    public final int value1;
    public final int value2;
    public final int value3;

    public IndexedTapListener(InsuranceHistoryFragment parent, int value1, int value2, int value3)
    {
        this.parent = parent;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public void onClick(View v)
    {
        InsuranceHistoryFragment.showDatePicker(parent, parent.dateView, value1, value2, value3);
    }
}
