package app.screens;

import android.view.View;

/**
 * A View.OnClickListener implementation to handle submit click event.
 *
 * <p>
 *     Copies the entered from and to dates into the fragment, reloads its data
 *     and closes the filter dialog.
 * </p>
 */
public class DthHistoryApplyListener implements View.OnClickListener {
    public final DthHistoryFragment fragment;
    public DthHistoryApplyListener(DthHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The mode and both dates are set before loadData runs, so the reload uses them. Empty
        // dates are not checked here.
        fragment.requestMode = "first";
        fragment.fromDate = fragment.fromDateText.getText().toString();
        fragment.toDate = fragment.toDateText.getText().toString();
        fragment.loadData();
        fragment.filterDialog.dismiss();
    }
}
