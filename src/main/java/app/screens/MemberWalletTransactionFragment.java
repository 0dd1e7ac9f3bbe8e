/*
 * Shows the wallet transactions of the distributor's members in a list, with a searchable member
 * picker and pull-to-refresh. onCreateView binds the views, attaches the adapter to historyList,
 * asks for the member list and loads the statement in "first" mode. Picking a different member
 * stores its id in memberSelection and reloads. A swipe reloads with loadMode empty, so the swipe
 * spinner is the only busy sign. The JSON and string responses go to MemberListListener and
 * WalletStatementResponseHandler, and both are given this fragment.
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

import app.adapters.WalletTransactionAdapter;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.DismissDialogErrorListener;
import app.dialogs.NoOpErrorListener;
import app.models.ListRow;

/** Member Wallet Transaction: the wallet ledger of the distributor's members, all or the one picked. */
public class MemberWalletTransactionFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout dataLayout;
    public RelativeLayout noDataLayout;
    public TextView recordCountText;
    /**
     * Given to the adapter when it is built and cleared in loadStatement before each request, so
     * each load starts from an empty list.
     */
    public ArrayList<ListRow> historyList = new ArrayList<>();
    public WalletTransactionAdapter adapter;
    public ProgressDialog progressDialog;
    public SearchableSpinner memberSpinner;
    /**
     * memberIds is indexed by spinner position in onItemSelected, so it must hold one id per
     * spinner entry, in the same order.
     */
    public String[] memberNames, memberIds;
    /**
     * Sent as the memberid query value. onItemSelected reloads only when the picked id differs
     * from this value, so a repeated selection event for the same id sends no second request.
     */
    public String memberSelection = "all";
    /**
     * "first" makes loadStatement open the blocking loader dialog. onRefresh sets it to empty so
     * only the swipe spinner shows.
     */
    public String loadMode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_list, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_distributer_list);
        recyclerView = view.findViewById(R.id.recyclerView_distributer_list);
        dataLayout = view.findViewById(R.id.lay_distributer_list);
        noDataLayout = view.findViewById(R.id.lay_error_view_distributer_list);
        recordCountText = view.findViewById(R.id.txt_record_distributer_list);
        memberSpinner = view.findViewById(R.id.sp_select_member_distributer_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before loadStatement runs, because loadStatement calls
        // notifyDataSetChanged on it straight away.
        adapter = new WalletTransactionAdapter(getContext(), historyList);
        recyclerView.setAdapter(adapter);
        loadMembers();
        // Set before the first load so the loader dialog appears on entry. The member request is
        // already queued but does not gate this load.
        loadMode = "first";
        loadStatement();
        return view;
    }

    /** Fills the member picker (ALL first); picking a member loads its statement. */
    public void loadMembers() {
        memberSpinner.setVisibility(View.VISIBLE);
        memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!memberIds[position].equals(memberSelection)) {
                    memberSelection = memberIds[position];
                    loadMode = "first";
                    loadStatement();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Failures of the member list request go to NoOpErrorListener, so they raise no message.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ApiUrls.memberListUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber
                + "&Tpass=" + AppUtils.transactionPassword, null, new MemberListListener(this), new NoOpErrorListener());
        // 60-second timeout, one retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }

    public void loadStatement() {
        // The list is cleared before the online check, so an offline reload leaves an empty list
        // behind the toast.
        historyList.clear();
        adapter.notifyDataSetChanged();
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        if (loadMode.equalsIgnoreCase("first")) {
            progressDialog = ProgressDialog.show(getContext(), null, null, true);
            progressDialog.setContentView(R.layout.custom_loader);
        }
        String url = ApiUrls.walletTransactionUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass="
                + AppUtils.transactionPassword + "&memberid=" + memberSelection;
        // A failure passes whatever progressDialog currently holds to DismissDialogErrorListener.
        StringRequest request = new StringRequest(Request.Method.GET, url, new WalletStatementResponseHandler(this), new DismissDialogErrorListener(progressDialog));
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }

    @Override
    public void onRefresh() {
        // An empty mode skips the loader dialog, and the refresh spinner is turned on before the
        // request.
        loadMode = "";
        swipeRefreshLayout.setRefreshing(true);
        loadStatement();
    }
}
