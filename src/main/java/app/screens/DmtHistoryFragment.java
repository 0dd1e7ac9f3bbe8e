/*
 * Opens date pickers for the DMT history filter's from and to fields, after the base class has
 * bound the rest of the filter dialog. The from field records itself in targetView, then
 * DmtHistoryFromDateClickListener reads it and calls pickDate, which opens a picker with
 * DatePickerListener. The to field opens its own picker with DmtHistoryDateListener.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.EditText;

import java.util.Calendar;

/** DMT History: the member's money transfers between two dates (dd/MM/yyyy). */
public class DmtHistoryFragment extends ReportFragment {
    /** The date field being picked. */
    public EditText targetView;

    @Override
    public void bindFilter(Dialog filter) {
        super.bindFilter(filter);
        // Read once when the filter is bound, so every picker opens on that day rather than on the
        // day it is clicked.
        Calendar c = Calendar.getInstance();
        fromDateText.setOnClickListener(v -> {
            targetView = (EditText) fromDateText;
            new DmtHistoryFromDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
        toDateText.setOnClickListener(v -> new DatePickerDialog(requireContext(), new DmtHistoryDateListener(this, toDateText),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show());
    }

    public static void pickDate(DmtHistoryFragment fragment, EditText field, int year, int month, int day) {
        new DatePickerDialog(fragment.requireContext(), new DatePickerListener(fragment, field), year, month, day).show();
    }
}
