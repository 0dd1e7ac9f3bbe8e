/*
 * Binds the cash deposit filter dialog: each date field marks itself in activeDateField and then
 * opens a picker through CashDepositDateClickListener and pickDate. Apply goes to
 * DateRangeClickListener and the close icon to CashDepositFilterDismissListener, while request
 * failures use CashDepositErrorListener.
 */
package app.screens;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import java.util.Calendar;

/** Cash Deposit Report: the member's cash deposits; both dates must be picked. */
public class CashDepositReportFragment extends ReportFragment {
    public TextView fromDateView, toDateView;
    /** The date field being picked. */
    public Object activeDateField;

    @Override
    public void bindFilter(Dialog filter) {
        // Taken once at bind time, so both pickers open on that day.
        Calendar c = Calendar.getInstance();
        fromDateView = fromDateText;
        toDateView = toDateText;
        fromDateView.setOnClickListener(v -> {
            // Must be set before the picker opens, since pickDate receives the field from
            // activeDateField.
            activeDateField = fromDateView;
            new CashDepositDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
        toDateView.setOnClickListener(v -> {
            activeDateField = toDateView;
            new CashDepositDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new DateRangeClickListener(this));
        filter.findViewById(R.id.img_report_close).setOnClickListener(new CashDepositFilterDismissListener(this));
    }

    public static void pickDate(CashDepositReportFragment fragment, Object field, int year, int month, int day) {
        // The field is cast to EditText before being passed to showDatePicker.
        showDatePicker(fragment, (EditText) field, year, month, day);
    }

    public void fetchData() {
        loadData();
    }

    @Override
    public Response.ErrorListener errorListener() {
        return new CashDepositErrorListener(this);
    }
}
