/*
 * Handles the apply button of InsuranceHistoryFragment's filter dialog: it sets loadMode to
 * "first", stores the text of both date fields as the entered dates, calls applyFilters, then
 * dismisses the dialog.
 */
package app.screens;

import android.view.View;

public class ApplyFilterDialogClickListener implements View.OnClickListener {
    public final InsuranceHistoryFragment fragment;

    public ApplyFilterDialogClickListener(InsuranceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadMode = "first";
        fragment.enteredFromDate = fragment.fromDateInput.getText().toString();
        fragment.enteredToDate = fragment.toDateInput.getText().toString();

        fragment.applyFilters();

        fragment.filterDialog.dismiss();
    }
}
