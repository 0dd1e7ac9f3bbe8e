/*
 * Lists the distributor's deactivated members, loading them when the view is created and again on
 * each swipe refresh. fetchMembers clears the shared memberList and sends a GET request, and
 * MemberHistoryResponseListener writes its answer back into this fragment's fields. loadMode
 * decides whether a loading dialog appears: "first" shows one on the initial load, while an empty
 * value on a refresh leaves the swipe indicator to show progress instead.
 */
package app.screens;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.adapters.MemberListAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.DismissDialogErrorListener;
import app.models.ListRow;

/** Deactive Member: the distributor's deactivated members. */
public class DeactiveMemberFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public LinearLayout contentLayout;
    public RelativeLayout errorView;
    public TextView recordCountText;
    /**
     * The adapter is built on this same list instance, so each change to it needs
     * notifyDataSetChanged.
     */
    public ArrayList<ListRow> memberList = new ArrayList<>();
    public MemberListAdapter adapter;
    /**
     * Assigned only on a load in "first" mode, so on a refresh it still holds the dialog from that
     * first load.
     */
    public ProgressDialog loadingDialog;
    public String loadMode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_list, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout_distributer_list);
        recyclerView = view.findViewById(R.id.recyclerView_distributer_list);
        contentLayout = view.findViewById(R.id.lay_distributer_list);
        errorView = view.findViewById(R.id.lay_error_view_distributer_list);
        recordCountText = view.findViewById(R.id.txt_record_distributer_list);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MemberListAdapter(getContext(), memberList);
        recyclerView.setAdapter(adapter);
        // This is set before the first fetch so that load shows the dialog.
        loadMode = "first";
        fetchMembers();
        return view;
    }

    public void fetchMembers() {
        // The list is emptied before the online check, so an offline refresh leaves an empty list.
        memberList.clear();
        adapter.notifyDataSetChanged();
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        if (loadMode.equalsIgnoreCase("first")) {
            loadingDialog = ProgressDialog.show(getContext(), null, null, true);
            // The custom_loader layout replaces the dialog's default content.
            loadingDialog.setContentView(R.layout.custom_loader);
        }
        // The mobile number and transaction password come from AppUtils and go into the query
        // unencoded.
        String url = ApiUrls.deactiveMemberUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword;
        StringRequest request = new StringRequest(Request.Method.GET, url, new MemberHistoryResponseListener(this), new DismissDialogErrorListener(loadingDialog));
        // A 60-second timeout with one retry allows at most two attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }

    @Override
    public void onRefresh() {
        // Clearing the mode makes fetchMembers skip the dialog, since the swipe indicator set next
        // already shows progress.
        loadMode = "";
        swipeRefresh.setRefreshing(true);
        fetchMembers();
    }
}
