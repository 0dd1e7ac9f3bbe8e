package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ReportAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.models.ListRow;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A report of the report menu (HistoryActivity, which shows it under the report's name): the member's
 * records of that report, with a filter dialog (from and to dates, and the status or channel where the
 * report reads them).
 * Each report wires the filter dialog's views to its own listeners.
 */
public class ReportFragment extends Fragment {
    public ProgressDialog loadingDialog;
    /** The filter dialog (its listeners call it dialog or filterDialog). */
    public Dialog dialog, filterDialog;
    public EditText dateView;
    public TextView fromDateText, toDateText, recordCountText, emptyText;
    public String fromDate = "", toDate = "", requestMode = "", statusFilter = "all", transactionVia = "all";
    public RecyclerView recyclerView;
    public final ArrayList<ListRow> rows = new ArrayList<>();
    public ReportAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        recordCountText = view.findViewById(R.id.txt_report_count);
        emptyText = view.findViewById(R.id.txt_report_empty);
        recyclerView = view.findViewById(R.id.recyclerView_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReportAdapter(getContext(), rows);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_report_filter).setOnClickListener(v -> openFilter());
        requestMode = "first";
        loadData();
        return view;
    }

    /** Opens the filter dialog; the report wires its views in bindFilter. */
    public void openFilter() {
        filterDialog = new Dialog(requireContext());
        filterDialog.setContentView(R.layout.dialog_report_filter);
        dialog = filterDialog;
        fromDateText = filterDialog.findViewById(R.id.edt_report_from);
        toDateText = filterDialog.findViewById(R.id.edt_report_to);
        dateView = (EditText) fromDateText;
        fromDateText.setText(fromDate);
        toDateText.setText(toDate);
        bindFilter(filterDialog);
        filterDialog.show();
    }

    /** The report's own wiring of the filter dialog: by default the dates are picked and applied. */
    public void bindFilter(Dialog filter) {
        Calendar c = Calendar.getInstance();
        fromDateText.setOnClickListener(new ReportDateClickListener(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        toDateText.setOnClickListener(v -> showDatePicker(this, (EditText) toDateText, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        filter.findViewById(R.id.btn_report_apply).setOnClickListener(v -> {
            fromDate = fromDateText.getText().toString();
            toDate = toDateText.getText().toString();
            loadData();
            filterDialog.dismiss();
        });
    }

    /** Shows the filter's status or channel group (hidden unless the report reads it) and gives it. */
    public static RadioGroup shownGroup(Dialog filter, int id) {
        RadioGroup group = filter.findViewById(id);
        group.setVisibility(View.VISIBLE);
        return group;
    }

    /** A date picker that writes the picked day into the field as dd/MM/yyyy. */
    public static void showDatePicker(ReportFragment fragment, EditText field, int year, int month, int day) {
        new DatePickerDialog(fragment.requireContext(), (picker, y, m, d) ->
                field.setText(String.format(java.util.Locale.ROOT, "%02d/%02d/%d", d, m + 1, y)), year, month, day).show();
    }

    /** The values this report sends beside the dates, status and channel ("" when none). */
    public String extraParams() {
        return "";
    }

    /** The listener told of a failed request (each report has its own). */
    public Response.ErrorListener errorListener() {
        return error -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
        };
    }

    /** Asks the server for the report's records with the chosen filters. */
    public void loadData() {
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog = ProgressDialog.show(getContext(), null, getString(R.string.loading), true);
        String url = ApiUrls.reportUrl + "MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword
                + "&type=" + android.net.Uri.encode(getTag()) + "&fromdate=" + fromDate + "&todate=" + toDate
                + "&status=" + statusFilter + "&view=" + transactionVia + extraParams();
        Volley.newRequestQueue(getContext()).add(new JsonArrayRequest(Request.Method.GET, url, null, new ReportResponseListener(this), errorListener()));
    }
}
