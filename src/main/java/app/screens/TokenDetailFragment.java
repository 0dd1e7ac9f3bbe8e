/*
 * Lists token transactions for one member or for all members, with a searchable member picker and
 * pull-to-refresh. onCreateView wires the list, adapter and refresh handler, starts a token load
 * for "all", and queues a separate member-list request answered by TokenMemberListListener. Every
 * load goes through loadTokens, which empties the shared memberList, cancels any pending token
 * request and shows the blocking loader only when loadMode is "first". It then queues a GET whose
 * reply TokenHistoryListener parses back into memberList. Picking a member sets loadMode to
 * "first" and reloads; a swipe clears it, so the refresh spinner is the only indicator.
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
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;

import app.adapters.TokenAdapter;
import app.models.ListRow;
import app.dialogs.AppUtils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

public class TokenDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout refreshLayout;
    public List<ListRow> memberList;
    public RecyclerView recyclerView;
    public LinearLayout detailLayout;
    public TokenAdapter memberAdapter;
    public ProgressDialog progressDialog;
    /**
     * "first" makes the next loadTokens show the blocking loader; an empty value skips it.
     */
    public String loadMode = "";
    public SearchableSpinner memberSpinner;
    /**
     * Parallel arrays indexed by spinner position; memberIds must hold an entry for each position
     * before a selection arrives, because onItemSelected reads it directly.
     */
    public String[] memberNames, memberIds;
    public RelativeLayout errorView;
    public TextView recordCountText;
    /**
     * Member id sent with each token load; it starts as "all" and then follows the spinner, so a
     * swipe refresh reloads the same member.
     */
    public String memberSpinnerSelection = "all";
    /**
     * Most recent token request, kept so the next load can cancel it.
     */
    public StringRequest tokenRequest;

    public TokenDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_distributer_token_detail, container, false);
        loadMode = "first";
        errorView = view.findViewById(R.id.lay_error_view_token_detail_dist);
        memberSpinner = view.findViewById(R.id.sp_select_member_token_detail_dist);
        detailLayout = view.findViewById(R.id.lay_distributer_token_detail);
        recyclerView = view.findViewById(R.id.recyclerView_token_detail_dist);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout_token_detail_dist);
        recordCountText = view.findViewById(R.id.txt_record_token_detail_dist);


        // The adapter holds this same list object; loads clear and refill it in place and never
        // replace it, so the adapter sees every change.
        memberList = new ArrayList<>();


        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        memberAdapter = new TokenAdapter(getContext(), memberList);
        recyclerView.setAdapter(memberAdapter);
        // The first token load is queued before the member-list request, always for "all".
        loadTokens(memberSpinnerSelection);

        // The ClientIDs value is a fixed literal, and the mobile number and transaction password
        // are appended from AppUtils without encoding.
        Request memberRequest = new JsonObjectRequest(Request.Method.GET, "https://portal.example/api/Distributormemberwall.aspx?ClientIDs="
                + "29" + "&MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword, null, new TokenMemberListListener(this), new TokenMemberListErrorListener(this)
        );
        RequestQueue memberQueue = Volley.newRequestQueue(getContext());
        // One retry is allowed; Volley doubles the 60-second timeout for it, since the multiplier
        // is 1.0.
        memberRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        memberQueue.add(memberRequest);

        memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                loadMode = "first";
                // Position maps straight to memberIds; for example, position 2 sends memberIds[2]
                // as the memberid parameter.
                memberSpinnerSelection = memberIds[position];
                loadTokens(memberSpinnerSelection);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return view;
    }

    public void loadTokens(String memberId) {
        // The list is emptied before the online check, so the screen goes blank even when offline
        // and nothing is fetched.
        memberList.clear();
        memberAdapter.notifyDataSetChanged();
        if (AppUtils.isOnline(getActivity())) {
            if (tokenRequest != null) {
                // a load still pending gives way to this one, so its answer is not added to this list
                tokenRequest.cancel();
            }
            if (loadMode.equalsIgnoreCase("first")) {
                // An earlier loader is dismissed first, so rapid selections leave only one dialog
                // open.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = ProgressDialog.show(getContext(), null, null, true);
                progressDialog.setContentView(R.layout.custom_loader);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView loaderImage = progressDialog.findViewById(R.id.gif_img_custom_loader);
                Glide.with(this).load(R.drawable.asclate_mini).into(loaderImage);

            }
            // memberId is appended unencoded; the default gives "&memberid=all".
            String url = "https://portal.example/api/tokendetail.aspx?MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword + "&memberid=" + memberId;
            StringRequest request = new StringRequest(Request.Method.GET, url, new TokenHistoryListener(this), new TokenHistoryErrorListener(this));
            // Stored before queueing, so the next loadTokens call cancels exactly this request.
            tokenRequest = request;
            // A new queue is built for each load.
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            requestQueue.add(request);
        } else {
            // Offline, no listener will run, so the swipe spinner is stopped here.
            refreshLayout.setRefreshing(false);
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // An empty loadMode keeps loadTokens from showing the blocking loader during a swipe.
        loadMode = "";
        refreshLayout.setRefreshing(true);
        loadTokens(memberSpinnerSelection);


    }
}
