package app.screens;

import android.app.Dialog;

import com.dralatro.mahaesetu.R;

/** Add Money Report: the member's wallet top-ups, filtered by dates and channel. */
public class AddMoneyReportFragment extends ReportFragment {

    @Override
    public void bindFilter(Dialog filter) {
        super.bindFilter(filter);
        shownGroup(filter, R.id.rg_report_via).setOnCheckedChangeListener(new TransactionViaRadioListener(this));
    }
}
