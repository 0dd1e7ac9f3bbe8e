/*
 * Shows the distributor's self-token report in a pull-to-refresh list. loadReport empties the
 * shared list and, when online, sends one GET with the mobile number and transaction password. The
 * reply goes to TokenHistoryResponseHandler or SelfTokenReportErrorListener, and each is given
 * this fragment. loadMode selects the blocking loader for the initial load and the swipe indicator
 * for refreshes.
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
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;

import app.adapters.TokenAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.models.ListRow;

/** The tokens the distributor bought from its wallet (Add Self Token); TokenHistoryResponseHandler fills the list. */
public class SelfTokenReportFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public ArrayList<ListRow> historyList;
    public RecyclerView recyclerView;
    public View dataLayout, noDataLayout;
    public TokenAdapter adapter;
    public ProgressDialog progressDialog;
    public TextView recordCountText;
    public String loadMode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_self_token_report, container, false);
        // Set before loadReport runs at the end of onCreateView, so the first load shows the
        // loader dialog.
        loadMode = "first";
        noDataLayout = view.findViewById(R.id.lay_error_view_self_token_report_dist);
        dataLayout = view.findViewById(R.id.lay_distributer_self_token_report);
        recyclerView = view.findViewById(R.id.recyclerView_self_token_report_dist);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_self_token_report_dist);
        recordCountText = view.findViewById(R.id.txt_record_self_token_report_dist);

        // Created before the adapter, which receives this same instance. loadReport clears it in
        // place so the adapter keeps seeing the current rows.
        historyList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh indicator cycles through these four colors.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TokenAdapter(getContext(), historyList);
        recyclerView.setAdapter(adapter);
        loadReport();
        return view;
    }

    public void loadReport() {
        historyList.clear();
        // Notifying right after clearing removes the old rows from the screen before any reply
        // arrives, even when offline.
        adapter.notifyDataSetChanged();
        if (AppUtils.isOnline(getActivity())) {
            if (loadMode.equalsIgnoreCase("first")) {
                progressDialog = ProgressDialog.show(getContext(), null, null, true);
                progressDialog.setContentView(R.layout.custom_loader);
                // A transparent window background leaves only the custom loader's image visible,
                // and Glide loads the drawable into that image.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView loaderImage = progressDialog.findViewById(R.id.gif_img_custom_loader);
                Glide.with(this).load(R.drawable.asclate_mini).into(loaderImage);
            }
            String url = ApiUrls.selfTokenReportUrl + "MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword;
            StringRequest request = new StringRequest(Request.Method.GET, url, new TokenHistoryResponseHandler(this), new SelfTokenReportErrorListener(this));
            // Sets a 60-second timeout with one retry at the same timeout, because the backoff
            // multiplier is 1.0.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getContext()).add(request);
        } else {
            // Offline, no request is sent and the list stays empty.
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // An empty mode skips the loader dialog. The swipe indicator is turned on here, and the
        // error listener turns it off on failure.
        loadMode = "";
        swipeRefreshLayout.setRefreshing(true);
        loadReport();
    }
}
