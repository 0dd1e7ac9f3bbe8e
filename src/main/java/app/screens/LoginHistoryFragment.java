/*
 * Shows the distributor's login history in a RecyclerView. loadHistory clears the shared
 * historyList and sends a Volley GET. LoginHistoryListener appends the reply's rows, and
 * LoginHistoryErrorListener handles failures, both working on this fragment's public fields.
 * loadMode chooses whether a blocking loader is shown: "first" on opening, empty on a swipe
 * refresh, where the refresh spinner shows progress instead.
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

import app.adapters.LoginHistoryAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.models.ListRow;

/** Login History: the distributor's logins the server recorded. */
public class LoginHistoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public LinearLayout contentLayout;
    public RelativeLayout errorView;
    public TextView recordCountText;
    /**
     * The adapter holds this same list instance, so notifyDataSetChanged after clearing or
     * appending shows the change.
     */
    public ArrayList<ListRow> historyList = new ArrayList<>();
    public LoginHistoryAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Set to "first" only for the load in onCreateView. onRefresh resets it to empty, so later
     * loads skip the blocking dialog.
     */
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
        adapter = new LoginHistoryAdapter(getContext(), historyList);
        recyclerView.setAdapter(adapter);
        // Must be set before loadHistory, which reads it to decide whether to open progressDialog.
        loadMode = "first";
        loadHistory();
        return view;
    }

    public void loadHistory() {
        // Cleared before each request because the listener appends, so the reply replaces the old
        // rows instead of adding to them.
        historyList.clear();
        adapter.notifyDataSetChanged();
        // When offline, the method returns after the clear, leaving the list empty and sending no
        // request.
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        if (loadMode.equalsIgnoreCase("first")) {
            progressDialog = ProgressDialog.show(getContext(), null, null, true);
            progressDialog.setContentView(R.layout.custom_loader);
        }
        String url = ApiUrls.loginHistoryUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword;
        StringRequest request = new StringRequest(Request.Method.GET, url, new LoginHistoryListener(this), new LoginHistoryErrorListener(this));
        // A 60-second timeout with at most one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }

    @Override
    public void onRefresh() {
        // An empty mode skips the blocking dialog. The swipe spinner started next shows the load
        // instead, and the listener stops it.
        loadMode = "";
        swipeRefresh.setRefreshing(true);
        loadHistory();
    }
}
