/*
 * Lets the DTH history filter pick from and to dates and a status, and applies that status on each
 * reload. bindFilter wires both date fields to pickers that write dd/MM/yyyy, the status group to
 * StatusFilterCheckedListener, apply to DthHistoryApplyListener and close to dismissing the
 * dialog.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;

import com.dralatro.mahaesetu.R;

import java.util.Calendar;

/** DTH History: the member's DTH recharges, filtered by dates and status. */
public class DthHistoryFragment extends ReportFragment {
    public String selectedStatus = "all";

    @Override
    public void bindFilter(Dialog filter) {
        Calendar c = Calendar.getInstance();
        fromDateText.setOnClickListener(v -> new DatePickerDialog(requireContext(), new DthHistoryDateListener(this, fromDateText),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show());
        toDateText.setOnClickListener(v -> new DatePickerDialog(requireContext(), new DthHistoryDateListener(this, toDateText),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show());
        shownGroup(filter, R.id.rg_report_status).setOnCheckedChangeListener(new StatusFilterCheckedListener(this));
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(new DthHistoryApplyListener(this));
        filter.findViewById(R.id.img_report_close).setOnClickListener(v -> filterDialog.dismiss());
    }

    @Override
    public void loadData() {
        // selectedStatus starts as "all" and is copied into statusFilter before the base load
        // runs, so the current choice is in place for it.
        statusFilter = selectedStatus;
        super.loadData();
    }
}
