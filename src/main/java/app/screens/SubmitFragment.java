package app.screens;

import android.app.Dialog;
import android.widget.EditText;

import com.dralatro.mahaesetu.R;

/** A report whose filter dialog sends its two fields (from and to date) with SubmitClickListener. */
public class SubmitFragment extends ReportFragment {
    public EditText fromDateInput, toDateInput;
    public String chosenFromDate = "", chosenToDate = "", loadMode = "";

    @Override
    public void bindFilter(Dialog filter) {
        super.bindFilter(filter);
        fromDateInput = (EditText) fromDateText;
        toDateInput = (EditText) toDateText;
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new SubmitClickListener(this));
    }

    public void submit() {
        fromDate = chosenFromDate;
        toDate = chosenToDate;
        loadData();
    }
}
