/*
 * Lists the distributor's members for a date range through a Volley GET, whose reply goes to
 * DistributerMemberListListener or MemberListErrorListener. onCreateView builds a filter dialog
 * whose two date fields open a picker. Each tap records the tapped field in selectionSource so the
 * picker writes to it. The dialog's search button stores the range and reloads through
 * MemberListDateRangeListener. The first load runs with both dates empty.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.adapters.MemberListAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.models.ListRow;

/**
 * My Member (distributor home) and the Hathway Report (report menu): the distributor's members, filtered by the
 * date range of the filter dialog.
 */
public class MemberListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout detailLayout;
    public RelativeLayout errorView;
    public TextView recordCountText;
    /**
     * Shared with memberAdapter and cleared at the start of every loadList, so each reply replaces
     * the previous rows.
     */
    public ArrayList<ListRow> memberList = new ArrayList<>();
    public MemberListAdapter memberAdapter;
    public ProgressDialog progressDialog;
    /**
     * "first" makes loadList open the blocking progressDialog. onRefresh sets it to empty so only
     * the swipe spinner shows.
     */
    public String requestType = "";
    /**
     * Empty until a search is made, so the first request sends empty fromdate and todate
     * parameters.
     */
    public String fromDate = "", toDate = "";
    // the date filter dialog, under the names its listeners read
    public Dialog dateDialog, cancelDialog, dialog;
    public EditText fromDateField, toDateField;
    /**
     * The date field most recently tapped. MemberListDateClickListener reads it at click time, so
     * the picker writes into that field.
     */
    public Object selectionSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_list, container, false);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout_distributer_list);
        recyclerView = view.findViewById(R.id.recyclerView_distributer_list);
        detailLayout = view.findViewById(R.id.lay_distributer_list);
        errorView = view.findViewById(R.id.lay_error_view_distributer_list);
        recordCountText = view.findViewById(R.id.txt_record_distributer_list);
        View filterButton = view.findViewById(R.id.btn_filter_distributer_list);
        filterButton.setVisibility(View.VISIBLE);
        // The lambda reads dateDialog only when clicked, which is after the assignment below.
        filterButton.setOnClickListener(v -> dateDialog.show());

        // One Dialog object under three names, so showing or dismissing any of them acts on the
        // same dialog.
        dateDialog = cancelDialog = dialog = new Dialog(getActivity());
        dateDialog.setContentView(R.layout.dialog_member_date_filter);
        fromDateField = dateDialog.findViewById(R.id.edt_from_date_member_filter);
        toDateField = dateDialog.findViewById(R.id.edt_to_date_member_filter);
        Calendar today = Calendar.getInstance();
        // The picker always opens at the date captured here when the view was created, not at the
        // field's current text.
        View.OnClickListener pickDate = new MemberListDateClickListener(this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // selectionSource must be set before the shared listener runs, because the listener passes
        // it on as the target field.
        fromDateField.setOnClickListener(v -> {
            selectionSource = v;
            pickDate.onClick(v);
        });
        toDateField.setOnClickListener(v -> {
            selectionSource = v;
            pickDate.onClick(v);
        });
        dateDialog.findViewById(R.id.btn_search_member_filter).setOnClickListener(new MemberListDateRangeListener(this));
        dateDialog.findViewById(R.id.btn_cancel_member_filter).setOnClickListener(new CancelDialogClickListener(this));

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        memberAdapter = new MemberListAdapter(getContext(), memberList);
        recyclerView.setAdapter(memberAdapter);
        requestType = "first";
        loadList();
        return view;
    }

    /** Opens a date picker at year/month/day that writes dd/MM/yyyy into the field source. */
    public static void showDatePicker(MemberListFragment fragment, Object source, int year, int month, int day) {
        // DatePickerDialog gives a zero-based month, hence m + 1. For example, d=5 and m=2 produce
        // "05/03/" followed by the year. Locale.ROOT keeps the digits ASCII.
        new DatePickerDialog(fragment.getActivity(), (picker, y, m, d) ->
                ((TextView) source).setText(String.format(Locale.ROOT, "%02d/%02d/%d", d, m + 1, y)), year, month, day).show();
    }

    public void loadList() {
        memberList.clear();
        memberAdapter.notifyDataSetChanged();
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestType.equalsIgnoreCase("first")) {
            progressDialog = ProgressDialog.show(getContext(), null, null, true);
            progressDialog.setContentView(R.layout.custom_loader);
        }
        // The dates are appended as typed, with their slashes not encoded.
        String url = ApiUrls.myMemberUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass="
                + AppUtils.transactionPassword + "&fromdate=" + fromDate + "&todate=" + toDate;
        StringRequest request = new StringRequest(Request.Method.GET, url, new DistributerMemberListListener(this), new MemberListErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }

    @Override
    public void onRefresh() {
        // Clearing requestType makes loadList skip the blocking dialog while the swipe spinner
        // shows progress.
        requestType = "";
        refreshLayout.setRefreshing(true);
        loadList();
    }
}
