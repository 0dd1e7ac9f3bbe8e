/*
 * Lists fund requests for the signed-in distributor, optionally narrowed to one member picked in a
 * searchable spinner. View creation requests the member list and the first set of requests at the
 * same time. Later loads go through fetchRequests, which rebuilds the URL from memberSelection and
 * the fragment's tag. loadMode is "first" to show a blocking loader, or empty on pull-to-refresh.
 * The listeners receive the fragment itself and work on its public fields.
 */
package app.screens;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import app.adapters.FundRequestAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.NoOpErrorListener;
import app.models.ListRow;

/**
 * Retailer Fund Request (the members' fund requests) and All Wallet Request (the distributor's own too): the
 * home opens it under either name as its tag. The member picker narrows the list to one member.
 */
public class RetailerFundRequestFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public LinearLayout contentLayout;
    public RelativeLayout errorView;
    public TextView recordCountText;
    /**
     * The adapter is given this same instance, so the list is only cleared and refilled in place,
     * never reassigned.
     */
    public ArrayList<ListRow> requestList = new ArrayList<>();
    public FundRequestAdapter adapter;
    public ProgressDialog loadingDialog;
    public SearchableSpinner memberSpinner;
    /**
     * Parallel arrays indexed by spinner position. memberIds must be filled, matching the spinner
     * entries, before the first selection callback, because that callback reads
     * memberIds[position].
     */
    public String[] memberNames, memberIds;
    /**
     * Sent as memberid. It starts as "all" and changes only through the spinner.
     */
    public String memberSelection = "all";
    public String loadMode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_list, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout_distributer_list);
        recyclerView = view.findViewById(R.id.recyclerView_distributer_list);
        contentLayout = view.findViewById(R.id.lay_distributer_list);
        errorView = view.findViewById(R.id.lay_error_view_distributer_list);
        recordCountText = view.findViewById(R.id.txt_record_distributer_list);
        memberSpinner = view.findViewById(R.id.sp_select_member_distributer_list);
        memberSpinner.setVisibility(View.VISIBLE);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FundRequestAdapter(getContext(), requestList);
        recyclerView.setAdapter(adapter);
        memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the member already loaded sends nothing. A new id is stored first so
                // that fetchRequests puts it in the URL, and the reload shows the loader.
                if (!memberIds[position].equals(memberSelection)) {
                    memberSelection = memberIds[position];
                    loadMode = "first";
                    fetchRequests();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        JsonObjectRequest members = new JsonObjectRequest(Request.Method.GET, ApiUrls.memberListUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber
                + "&Tpass=" + AppUtils.transactionPassword, null, new MemberSpinnerResponseListener(this), new NoOpErrorListener());
        // Sets a 60-second timeout with one retry, and the 1.0 multiplier keeps the timeout
        // unchanged. NoOpErrorListener handles a failure of this request.
        members.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(members);
        loadMode = "first";
        fetchRequests();
        return view;
    }

    public void fetchRequests() {
        // The list is emptied and the adapter told before the online check, so stale rows vanish
        // even when no request follows.
        requestList.clear();
        adapter.notifyDataSetChanged();
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a "first" load blocks the screen with the custom loader; otherwise loadingDialog
        // keeps its previous value.
        if (loadMode.equalsIgnoreCase("first")) {
            loadingDialog = ProgressDialog.show(getContext(), null, null, true);
            loadingDialog.setContentView(R.layout.custom_loader);
        }
        // type is "all" only when the fragment was added with the tag "All Wallet Request"; any
        // other tag, or none, sends "retailer".
        String url = ApiUrls.retailerFundRequestUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass="
                + AppUtils.transactionPassword + "&memberid=" + memberSelection
                + "&type=" + ("All Wallet Request".equals(getTag()) ? "all" : "retailer");
        StringRequest request = new StringRequest(Request.Method.GET, url, new DistributerRetailerFundRequestListener(this),
                new DistributerRetailerFundErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }

    @Override
    public void onRefresh() {
        // Clearing loadMode keeps the loader dialog away, and the swipe indicator is switched on
        // instead.
        loadMode = "";
        swipeRefresh.setRefreshing(true);
        fetchRequests();
    }
}
