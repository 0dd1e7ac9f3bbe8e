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
    public EditText firstFilterInput, secondFilterInput;
    public String firstFilter = "", secondFilter = "", loadMode = "";
    /** The to-date field (the from-date field is dateView). */
    public Object selectedFilter;

    @Override
    public void bindFilter(Dialog filter) {
        Calendar c = Calendar.getInstance();
        firstFilterInput = (EditText) fromDateText;
        secondFilterInput = (EditText) toDateText;
        selectedFilter = secondFilterInput;
        firstFilterInput.setOnClickListener(new IndexedTapListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        secondFilterInput.setOnClickListener(new SecondIndexedClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new ApplyFilterDialogClickListener(this));
        filter.findViewById(R.id.img_report_close).setOnClickListener(new SecondDialogDismissListener(this));
    }

    public static void applyFilter(InsuranceHistoryFragment fragment, Object field, int year, int month, int day) {
        new DatePickerDialog(fragment.requireContext(), new DateFieldListener2(fragment, (TextView) field), year, month, day).show();
    }

    public void applyFilters() {
        fromDate = firstFilter;
        toDate = secondFilter;
        loadData();
    }

    @Override
    public Response.ErrorListener errorListener() {
        return new HistoryDismissErrorListener(this);
    }
}
