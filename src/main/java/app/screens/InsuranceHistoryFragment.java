/*
 * Wires the report filter dialog from ReportFragment for insurance history. Both date fields open
 * a date picker seeded with the date at bind time. Apply goes through
 * ApplyFilterDialogClickListener, and close dismisses the dialog. applyFilters copies the entered
 * dates into fromDate and toDate before loadData, and load errors go to
 * HistoryDismissErrorListener.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import java.util.Calendar;

/** Insurance History: the member's insurance premium payments between two dates. */
public class InsuranceHistoryFragment extends ReportFragment {
    public EditText fromDateInput, toDateInput;
    public String enteredFromDate = "", enteredToDate = "", loadMode = "";
    /** The to-date field (the from-date field is dateView). */
    public Object toDateField;

    @Override
    public void bindFilter(Dialog filter) {
        // Read once per bind: the pickers open on the day the filter was bound, with the
        // zero-based month DatePickerDialog expects.
        Calendar c = Calendar.getInstance();
        fromDateInput = (EditText) fromDateText;
        toDateInput = (EditText) toDateText;
        // Stored so InsuranceHistoryToDateClickListener can read the to-date field when tapped.
        toDateField = toDateInput;
        fromDateInput.setOnClickListener(new InsuranceHistoryDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        toDateInput.setOnClickListener(new InsuranceHistoryToDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new ApplyFilterDialogClickListener(this));
        filter.findViewById(R.id.img_report_close).setOnClickListener(new InsuranceFilterDismissListener(this));
    }

    /**
     * The field must be a TextView; InsuranceHistoryDateListener writes the chosen date into it as
     * dd/MM/yyyy.
     */
    public static void pickDate(InsuranceHistoryFragment fragment, Object field, int year, int month, int day) {
        new DatePickerDialog(fragment.requireContext(), new InsuranceHistoryDateListener(fragment, (TextView) field), year, month, day).show();
    }

    /**
     * Reads enteredFromDate and enteredToDate, not the text views. Whatever they hold, empty
     * included, is passed to loadData unchanged.
     */
    public void applyFilters() {
        fromDate = enteredFromDate;
        toDate = enteredToDate;
        loadData();
    }

    @Override
    public Response.ErrorListener errorListener() {
        return new HistoryDismissErrorListener(this);
    }
}
