/*
 * Shows the signed-in distributor's token report, either for all members or for one member picked
 * in a searchable spinner. onCreateView wires the views and the list adapter, starts the report
 * load for "all", and at the same time asks the server for the member list that feeds the spinner.
 * Each load clears tokenList and sends a GET request. TokenReportResponseListener parses the reply
 * back into tokenList through the fragment's public fields, and errors go to
 * DistributorTokenErrorListener. loadMode decides whether a load shows the full-screen loader
 * ("first") or relies only on the swipe indicator (empty).
 */
package app.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import app.adapters.TokenAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.models.ListRow;

/** The tokens the distributor gave to its members, all of them or one member's (the member spinner). */
public class TokenReportFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout refreshLayout;
    /**
     * Shared with tokenAdapter and appended to by TokenReportResponseListener; loadReport empties
     * it before each request, so rows from the previous member don't mix in.
     */
    public List<ListRow> tokenList;
    public RecyclerView recyclerView;
    public LinearLayout reportLayout;
    public TokenAdapter tokenAdapter;
    public ProgressDialog progressDialog;
    /**
     * Set to "first" for the initial load and for a member change, and emptied on swipe refresh;
     * only "first" (in any case) creates a new progressDialog.
     */
    public String loadMode = "";
    public SearchableSpinner memberSpinner;
    /**
     * Parallel arrays: the spinner listener reads memberIds[position], so index i must be the id
     * of the spinner item at position i.
     */
    public String[] memberNames, memberIds;
    public RelativeLayout errorView;
    public TextView recordCountText;
    /**
     * Sent as memberid; it starts as "all" and is compared with memberIds so the member already
     * shown is not loaded again.
     */
    public String selectedMember = "all";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_token_report, container, false);
        loadMode = "first";
        errorView = view.findViewById(R.id.lay_error_view_token_report_dist);
        memberSpinner = view.findViewById(R.id.sp_select_member_token_report_dist);
        reportLayout = view.findViewById(R.id.lay_distributer_token_report);
        recyclerView = view.findViewById(R.id.recyclerView_token_report_dist);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout_token_report_dist);
        recordCountText = view.findViewById(R.id.txt_record_token_report_dist);

        tokenList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this same list instance, so filling it and calling
        // notifyDataSetChanged is enough; reassigning tokenList would detach the adapter.
        tokenAdapter = new TokenAdapter(getContext(), tokenList);
        recyclerView.setAdapter(tokenAdapter);
        // The report load and the member-list request run at the same time, and their replies can
        // arrive in either order.
        loadReport(selectedMember);

        JsonObjectRequest memberRequest = new JsonObjectRequest(Request.Method.GET, ApiUrls.memberListUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber
                + "&Tpass=" + AppUtils.transactionPassword, null,
                new MemberListResponseListener(this), new DistributorTokenErrorListener(this));
        // 60 s timeout and one retry; Volley grows the timeout by timeout × multiplier, so the
        // retry waits 120 s.
        memberRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(memberRequest);

        memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner reports its first item when the list arrives: that one is already shown.
                if (!memberIds[position].equals(selectedMember)) {
                    // A member change counts as a first load, so the loader dialog covers the
                    // reload.
                    loadMode = "first";
                    selectedMember = memberIds[position];
                    loadReport(selectedMember);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return view;
    }

    /**
     * Clears the visible rows, then requests the report for memberId if the device is online;
     * offline it only shows a toast and the list stays empty.
     */
    public void loadReport(String memberId) {
        tokenList.clear();
        // Notified right after clearing so the RecyclerView never holds positions that are gone
        // from the list.
        tokenAdapter.notifyDataSetChanged();
        if (AppUtils.isOnline(getActivity())) {
            if (loadMode.equalsIgnoreCase("first")) {
                // The loader is created only in "first" mode; on a swipe refresh the earlier
                // progressDialog stays in the field, and the listener's dismiss call targets that
                // one.
                progressDialog = ProgressDialog.show(getContext(), null, null, true);
                progressDialog.setContentView(R.layout.custom_loader);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView loaderImage = progressDialog.findViewById(R.id.gif_img_custom_loader);
                Glide.with(this).load(R.drawable.asclate_mini).into(loaderImage);
            }
            String url = ApiUrls.tokenReportUrl + "MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword
                    + "&memberid=" + memberId;
            StringRequest request = new StringRequest(Request.Method.GET, url, new TokenReportResponseListener(this), new DistributorTokenErrorListener(this));
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getContext()).add(request);
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // Emptied so this load shows only the swipe indicator and not the loader dialog.
        loadMode = "";
        refreshLayout.setRefreshing(true);
        loadReport(selectedMember);
    }
}
