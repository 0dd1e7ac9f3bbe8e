/*
 * Validates the from and to dates in the host's filter dialog when it is clicked. If both are
 * filled, it fetches data with request mode "first" and closes the dialog. Otherwise it warns
 * which date is missing, checking From before To.
 */
package app.screens;

import android.view.View;

import app.dialogs.AppUtils;

public class DateRangeClickListener implements View.OnClickListener
{
    public final CashDepositReportFragment host;

    public DateRangeClickListener(final CashDepositReportFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        // requestMode and both dates are written to the host before validation, so they change
        // even when a warning is shown.
        this.host.requestMode = "first";
        this.host.fromDate = this.host.fromDateView.getText().toString();
        this.host.toDate = this.host.toDateView.getText().toString();
        androidx.fragment.app.FragmentActivity activity;
        String message;
        if (this.host.fromDate.equalsIgnoreCase("")) {
            activity = this.host.getActivity();
            message = "Select From Date";
        }
        else {
            if (!this.host.toDate.equalsIgnoreCase("")) {
                // The fetch starts before the dialog is dismissed. Both happen only when neither
                // date text is empty.
                this.host.fetchData();
                this.host.filterDialog.dismiss();
                return;
            }
            activity = this.host.getActivity();
            message = "Select To Date";
        }
        AppUtils.showWarning(activity, message);
    }
}
