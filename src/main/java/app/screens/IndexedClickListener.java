package app.screens;

import android.view.View;

/**
 * The three indices are fixed when the listener is created, so each clicked view opens its own
 * entry.
 */
public class IndexedClickListener implements View.OnClickListener
{
    public final RechargeHistoryFragment host;
    public final int firstIndex;
    public final int secondIndex;
    public final int thirdIndex;

    public IndexedClickListener(final RechargeHistoryFragment host, final int firstIndex, final int secondIndex, final int thirdIndex) {
        this.host = host;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }

    @Override
    public void onClick(final View view) {
        // entryData is read from the host at click time, so it reflects the data as it is then.
        RechargeHistoryFragment.openEntry(this.host, this.host.entryData, this.firstIndex, this.secondIndex, this.thirdIndex);
    }
}
