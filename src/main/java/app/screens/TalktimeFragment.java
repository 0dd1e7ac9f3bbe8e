package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import java.util.Calendar;

/** BBPS History: the member's bill payments between two dates. */
public class TalktimeFragment extends ReportFragment {
    public EditText firstFilterInput, secondFilterInput;
    public String firstFilter = "", secondFilter = "", loadMode = "";
    /** The date field being picked. */
    public Object selectedFilter;

    @Override
    public void bindFilter(Dialog filter) {
        Calendar c = Calendar.getInstance();
        firstFilterInput = (EditText) fromDateText;
        secondFilterInput = (EditText) toDateText;
        firstFilterInput.setOnClickListener(v -> {
            selectedFilter = firstFilterInput;
            new BbpsHistoryDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
        secondFilterInput.setOnClickListener(v -> {
            selectedFilter = secondFilterInput;
            new BbpsHistoryDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).onClick(v);
        });
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new ApplyFilterClickListener(this));
        filter.findViewById(R.id.img_report_close).setOnClickListener(new BbpsFilterDismissListener(this));
    }

    public static void applyFilter(TalktimeFragment fragment, Object field, int year, int month, int day) {
        new DatePickerDialog(fragment.requireContext(), new DateFieldListener(fragment, (TextView) field), year, month, day).show();
    }

    public void applyFilters() {
        fromDate = firstFilter;
        toDate = secondFilter;
        loadData();
    }

    @Override
    public Response.ErrorListener errorListener() {
        return new ListDismissErrorListener(this);
    }
}
