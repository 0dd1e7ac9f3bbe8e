/*
 * Checks the balance enquiry filter's from and to date texts before reloading. A blank field shows
 * a warning and leaves the filter dialog open; otherwise the fragment loads data and the dialog
 * closes.
 */
package app.screens;

import android.view.View;

import app.dialogs.AppUtils;

public class BalanceEnquiryDateRangeListener implements View.OnClickListener {

    public final BalanceEnquiryReportFragment fragment;

    public BalanceEnquiryDateRangeListener(BalanceEnquiryReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Set before the checks, so it stays changed even when a warning stops the reload.
        fragment.requestMode = "first";
        fragment.fromDate = fragment.fromDateText.getText().toString();
        fragment.toDate = fragment.toDateText.getText().toString();
        if (fragment.fromDate.equalsIgnoreCase("")) {
            AppUtils.showWarning(fragment.getActivity(), "Select From Date");
        } else if (fragment.toDate.equalsIgnoreCase("")) {
            AppUtils.showWarning(fragment.getActivity(), "Select To Date");
        } else {
            fragment.loadData();
            fragment.filterDialog.dismiss();
        }
    }
}
