/*
 * Wires the filter dialog directly, without calling super.bindFilter. Each date field opens a
 * DatePickerDialog that writes through DmyTextDateListener. The apply and close buttons get
 * FormSubmitListener and DismissDialogClickListener.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;

import com.dralatro.mahaesetu.R;

import java.util.Calendar;

/** AEPS Settlement History: the member's settlements to the bank between two dates. */
public class AepsSettlementHistoryFragment extends ReportFragment {

    @Override
    public void bindFilter(Dialog filter) {
        // Captured once at binding, so every picker starts on that day, not on the day of the tap.
        Calendar c = Calendar.getInstance();
        fromDateText.setOnClickListener(v -> new DatePickerDialog(requireContext(), new DmyTextDateListener(this, fromDateText),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show());
        toDateText.setOnClickListener(v -> new DatePickerDialog(requireContext(), new DmyTextDateListener(this, toDateText),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show());
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new FormSubmitListener(this));
        filter.findViewById(R.id.img_report_close).setOnClickListener(new DismissDialogClickListener(this));
    }
}
