/*
 * Wires the inherited report filter dialog for balance enquiries: the two date fields open pickers
 * whose result goes through YmdTextDateListener, a radio group picks the channel, and Apply hands
 * checking and reloading to BalanceEnquiryDateRangeListener.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;

import com.dralatro.mahaesetu.R;

import java.util.Calendar;

/** Balance Enquiry Report: the member's AEPS balance enquiries between two dates (yyyy-MM-dd), by channel. */
public class BalanceEnquiryReportFragment extends ReportFragment {

    @Override
    public void bindFilter(Dialog filter) {
        // Read once when the filter is bound, so both pickers open on that day rather than on the
        // day of the click.
        Calendar c = Calendar.getInstance();
        fromDateText.setOnClickListener(v -> new DatePickerDialog(requireContext(), new YmdTextDateListener(this, fromDateText),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show());
        toDateText.setOnClickListener(v -> new DatePickerDialog(requireContext(), new YmdTextDateListener(this, toDateText),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show());
        shownGroup(filter, R.id.rg_report_via).setOnCheckedChangeListener(new TransactionViaCheckedListener(this));
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new BalanceEnquiryDateRangeListener(this));
        filter.findViewById(R.id.img_report_close).setOnClickListener(v -> filterDialog.dismiss());
    }
}
