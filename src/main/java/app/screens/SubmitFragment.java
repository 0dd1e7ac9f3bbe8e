package app.screens;

import android.app.Dialog;
import android.widget.EditText;

import com.dralatro.mahaesetu.R;

/** A report whose filter dialog sends its two fields (from and to date) with SubmitClickListener. */
public class SubmitFragment extends ReportFragment {
    public EditText firstInput, secondInput;
    public String firstValue = "", secondValue = "", mode = "";

    @Override
    public void bindFilter(Dialog filter) {
        super.bindFilter(filter);
        firstInput = (EditText) fromDateText;
        secondInput = (EditText) toDateText;
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new SubmitClickListener(this));
    }

    public void submit() {
        fromDate = firstValue;
        toDate = secondValue;
        loadData();
    }
}
