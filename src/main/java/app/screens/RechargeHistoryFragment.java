/*
 * Customises ReportFragment's filter dialog for the recharge history. After the base wiring, it
 * points both date fields at its own listeners, reveals the status group and wires the close icon.
 * The date pickers reach the fields through fromDateField and toDateField, which are set here.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import java.util.Calendar;

/** Recharge History: the member's recharges, filtered by dates and status. */
public class RechargeHistoryFragment extends ReportFragment {
    /** The from and to date fields, picked with pickFromDate and pickToDate. */
    public Object fromDateField, toDateField;

    @Override
    public void bindFilter(Dialog filter) {
        // super runs first: it wires the apply button and default date listeners, and the two date
        // listeners below then replace those defaults.
        super.bindFilter(filter);
        Calendar c = Calendar.getInstance();
        fromDateField = fromDateText;
        toDateField = toDateText;
        // Both pickers open on today's date, read once when the dialog is bound. Calendar.MONTH is
        // zero-based, so January is passed as 0.
        fromDateText.setOnClickListener(new RechargeFromDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        toDateText.setOnClickListener(new RechargeHistoryDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        shownGroup(filter, R.id.rg_report_status).setOnCheckedChangeListener(new StatusFilterCheckListener(this));
        filter.findViewById(R.id.img_report_close).setOnClickListener(new RechargeFilterDismissListener(this));
    }

    /**
     * The field is cast to EditText, so it must hold one. bindFilter stores fromDateText and
     * toDateText, which openFilter finds in the dialog.
     */
    public static void pickFromDate(RechargeHistoryFragment fragment, Object field, int year, int month, int day) {
        showDatePicker(fragment, (EditText) field, year, month, day);
    }

    public static void pickToDate(RechargeHistoryFragment fragment, Object field, int year, int month, int day) {
        showDatePicker(fragment, (EditText) field, year, month, day);
    }

    @Override
    public Response.ErrorListener errorListener() {
        return new HistoryErrorListener(this);
    }
}
