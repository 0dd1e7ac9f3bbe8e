/*
 * Binds the report filter's two date fields to a date picker. A tap records in targetView which
 * field is being filled, then opens the picker preset to the day the filter was bound. pickDate
 * only passes through to showDatePicker.
 */
package app.screens;

import android.app.Dialog;
import android.widget.EditText;

import java.util.Calendar;

/** Aadhar Pay History: the member's Aadhaar Pay collections between two dates. */
public class AadharPayFragment extends ReportFragment {
    /** The date field being picked. */
    public EditText targetView;

    @Override
    public void bindFilter(Dialog filter) {
        super.bindFilter(filter);
        // Read once when the filter is bound, so both pickers open on that day, not on the day of
        // the tap.
        Calendar c = Calendar.getInstance();
        fromDateText.setOnClickListener(v -> {
            // Set before the listener runs, because the listener reads targetView to know which
            // field receives the date.
            targetView = (EditText) fromDateText;
            new AadharPayDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
        toDateText.setOnClickListener(v -> {
            targetView = (EditText) toDateText;
            new AadharPayDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
    }

    public static void pickDate(AadharPayFragment fragment, EditText field, int year, int month, int day) {
        showDatePicker(fragment, field, year, month, day);
    }
}
