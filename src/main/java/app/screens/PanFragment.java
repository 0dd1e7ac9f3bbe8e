/*
 * Adds date picking to the inherited report filter. Each date field's click stores that field in
 * targetView, and PanHistoryDateClickListener then reaches the inherited showDatePicker through
 * pickDate.
 */
package app.screens;

import android.app.Dialog;
import android.widget.EditText;

import java.util.Calendar;

/** Pan(UTI) History: the member's PAN card applications between two dates. */
public class PanFragment extends ReportFragment {
    /** The date field being picked. */
    public EditText targetView;

    @Override
    public void bindFilter(Dialog filter) {
        super.bindFilter(filter);
        // Read once per bindFilter call, so the picker starts at the date the filter was bound,
        // not the date of the click.
        Calendar c = Calendar.getInstance();
        fromDateText.setOnClickListener(v -> {
            // Set first because the listener reads targetView rather than the clicked view.
            targetView = (EditText) fromDateText;
            new PanHistoryDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
        toDateText.setOnClickListener(v -> {
            targetView = (EditText) toDateText;
            new PanHistoryDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
    }

    public static void pickDate(PanFragment fragment, EditText field, int year, int month, int day) {
        showDatePicker(fragment, field, year, month, day);
    }
}
