/*
 * Handles the search button of the member date filter dialog. It copies both date fields into the
 * fragment and shows an alert if either is empty. Otherwise it reloads the list with the blocking
 * loader and closes the dialog.
 */
package app.screens;

import android.view.View;

import app.dialogs.AppUtils;

public class MemberListDateRangeListener implements View.OnClickListener {

    public final MemberListFragment fragment ;

    public MemberListDateRangeListener(MemberListFragment memberListFragment) {
        this.fragment = memberListFragment ;
    }

    @Override
    public void onClick(View view) {
        // Set before validation so that the following loadList shows the blocking loader. It stays
        // "first" even when an alert stops the search.
        fragment.requestType ="first";
        fragment.fromDate = fragment.fromDateField.getText().toString();
        fragment.toDate = fragment.toDateField.getText().toString();
        if (fragment.fromDate.equalsIgnoreCase("")){
            AppUtils.showAlert(fragment.getActivity(), "Select From Date");
        } else if (fragment.toDate.equalsIgnoreCase("")){
            AppUtils.showAlert(fragment.getActivity(), "Select To Date");
        }
        else {
            // loadList reads fromDate and toDate, so they must be assigned above first. The dialog
            // closes only on a valid search.
            fragment.loadList();
            fragment.dateDialog.dismiss();
        }
    }
}
