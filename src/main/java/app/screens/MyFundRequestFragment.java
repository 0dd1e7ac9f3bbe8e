/*
 * Shows the distributor's own fund requests in a pull-to-refresh list. onCreateView wires the
 * views, marks the load as "first" and calls fetchFundRequests, which clears the shared list and
 * sends a GET through Volley. MyFundRequestListener then fills requestList and switches the views,
 * and MyFundRequestErrorListener handles failures. Both listeners read and change this fragment's
 * public fields, so those fields must be set before any fetch runs. A swipe calls onRefresh, which
 * fetches again without the loader dialog.
 */
package app.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.FundRequestAdapter;
import app.dialogs.AppUtils;
import app.models.ListRow;

public class MyFundRequestFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    public List<ListRow> requestList;
    public LinearLayout contentLayout;
    public FundRequestAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout errorView;
    public ProgressDialog loadingDialog;
    /**
     * Holds "first" during the load started from onCreateView and "" for every swipe refresh;
     * fetchFundRequests compares it, ignoring case, to decide whether to open the loader dialog.
     */
    public String loadMode = "";
    public TextView recordCountText;

    public MyFundRequestFragment() {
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

    public void fetchFundRequests() {
        // Cleared before the online check, so an offline refresh shows an empty list rather than
        // stale rows; the response listener only appends, so this clear is what stops rows from
        // doubling across refreshes.
        requestList.clear();
        adapter.notifyDataSetChanged();
        if (!AppUtils.isOnline(getActivity())) {
            // No listener runs on this path, so the indicator has to be switched off here.
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        } else {
            // The loader is only shown on the first load; refreshes use the swipe indicator
            if (loadMode.equalsIgnoreCase("first")) {
                loadingDialog = ProgressDialog.show(getContext(), null, null, true);
                loadingDialog.setContentView(R.layout.custom_loader);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView loadingGif =
                        loadingDialog.findViewById(R.id.gif_img_custom_loader);
                Glide.with(this).load(R.drawable.asclate_mini).into(loadingGif);
            }
            String url = "https://portal.example/api/distibutormyfundrequest.aspx?" +
                    "ClientIDs=" + "29" + "&MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword;
            StringRequest request = new StringRequest(Request.Method.GET,
                    url, new MyFundRequestListener(this),
                    new MyFundRequestErrorListener(this));
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            // The timeout is 60000 ms with one retry. Volley grows the timeout by the 1.0
            // multiplier on a retry, so the second attempt may wait up to 120000 ms before the
            // error listener runs.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1.0f));
            requestQueue.add(request);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_distributer_my_fund_request, container, false);
        // Set before fetchFundRequests below so that the first load opens the loader dialog.
        loadMode = "first";

        errorView = rootView.findViewById(R.id.lay_error_view);
        contentLayout = rootView.findViewById(R.id.lay_distributer_my_fund_request);
        recyclerView = rootView.findViewById(R.id.recyclerView_distributer_my_fund_request);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        recordCountText = rootView.findViewById(R.id.txt_record_distributer_my_fund_request);
        // Passed to the adapter below; the fetch and the response listener only clear it and add
        // to it, never replace it, so the adapter keeps seeing the same list.
        requestList = new ArrayList<>();
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FundRequestAdapter(getContext(), requestList);
        recyclerView.setAdapter(adapter);
        // Runs last, after the list, adapter and swipe layout exist, because fetchFundRequests and
        // its listeners use all of them.
        fetchFundRequests();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Any value other than "first" skips the dialog branch, and setRefreshing(true) keeps the
        // indicator on until a listener switches it off.
        loadMode = "";
        swipeRefresh.setRefreshing(true);
        fetchFundRequests();
    }
}
