/*
 * Binds the BBPS history filter dialog. Each date field first marks itself in activeDateField,
 * then opens a picker through BbpsHistoryDateClickListener and pickDate, whose result goes to
 * DateFieldListener. Apply goes to ApplyFilterClickListener and the close icon to
 * BbpsFilterDismissListener, while load failures go to ListDismissErrorListener.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import java.util.Calendar;

/** BBPS History: the member's bill payments between two dates. */
public class BbpsHistoryFragment extends ReportFragment {
    public EditText fromDateInput, toDateInput;
    public String chosenFromDate = "", chosenToDate = "", loadMode = "";
    /** The date field being picked. */
    public Object activeDateField;

    @Override
    public void bindFilter(Dialog filter) {
        Calendar c = Calendar.getInstance();
        // The inherited date views are cast to EditText, so the filter layout must supply EditText
        // views here.
        fromDateInput = (EditText) fromDateText;
        toDateInput = (EditText) toDateText;
        fromDateInput.setOnClickListener(v -> {
            activeDateField = fromDateInput;
            new BbpsHistoryDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
        toDateInput.setOnClickListener(v -> {
            activeDateField = toDateInput;
            new BbpsHistoryDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new ApplyFilterClickListener(this));
        filter.findViewById(R.id.img_report_close).setOnClickListener(new BbpsFilterDismissListener(this));
    }

    public static void pickDate(BbpsHistoryFragment fragment, Object field, int year, int month, int day) {
        new DatePickerDialog(fragment.requireContext(), new DateFieldListener(fragment, (TextView) field), year, month, day).show();
    }

    /**
     * Copies the chosen dates into the inherited fromDate and toDate just before loadData runs.
     */
    public void applyFilters() {
        fromDate = chosenFromDate;
        toDate = chosenToDate;
        loadData();
    }

    @Override
    public Response.ErrorListener errorListener() {
        return new ListDismissErrorListener(this);
    }
}
