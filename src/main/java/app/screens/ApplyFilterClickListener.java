/*
 * Handles the apply button of BbpsHistoryFragment's filter dialog: it sets the fragment's loadMode
 * to "first", copies both date fields into its chosen dates, calls applyFilters, then dismisses
 * the dialog.
 */
package app.screens;

import android.view.View;

public class ApplyFilterClickListener implements View.OnClickListener {
    public final BbpsHistoryFragment fragment;

    public ApplyFilterClickListener(BbpsHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadMode = "first";
        fragment.chosenFromDate = fragment.fromDateInput.getText().toString();
        fragment.chosenToDate = fragment.toDateInput.getText().toString();

        fragment.applyFilters();

        fragment.filterDialog.dismiss();
    }
}
