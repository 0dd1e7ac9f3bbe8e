package app.screens;

import android.app.Dialog;

import java.util.Calendar;

/** Mini Statement History: the member's AEPS mini statements from a date on (its from-date is picked here). */
public class MiniStatementFragment extends ReportFragment {

    @Override
    public void bindFilter(Dialog filter) {
        super.bindFilter(filter);
        Calendar c = Calendar.getInstance();
        fromDateText.setOnClickListener(new MiniStatementDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
    }
}
