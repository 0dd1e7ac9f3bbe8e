/*
 * Fills the member wallet statement list from a JSON object with a History array. Each entry
 * becomes one ListRow holding member id, name, credit, debit and current wallet. The refresh
 * spinner and progress dialog stop before parsing. A non-empty array shows the data layout and
 * record count, an empty one shows the no-data layout, and invalid text shows a fixed toast.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

/**
 * A ResponseHandler implementation for handling responses in getting wallet statement fragment.
 *
 * <p>
 *     Handles responses when dialog is being shown.
 * </p>
 */
public class WalletStatementResponseHandler implements Response.Listener<String> {

    public final MemberWalletTransactionFragment fragment;

    public WalletStatementResponseHandler(MemberWalletTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject;
        JSONArray jsonArray;
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.progressDialog.dismiss();
        try {
            // The Status key must still exist, since getString throws when it is absent and the
            // catch below then runs.
            jsonObject = new JSONObject(response);
            // the status is read but does not decide what is shown
            jsonObject.getString("Status").equalsIgnoreCase("True");
            jsonArray = jsonObject.getJSONArray("History");
            if (jsonArray.length() != 0) {
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.dataLayout.setVisibility(View.VISIBLE);
                fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
                // Example: 5 entries give ( Record's : 5 ), counting entries, including any that
                // fail to parse.
                fragment.recordCountText.setText("( Record's : " + jsonArray.length() + " )");
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        jsonObject = jsonArray.getJSONObject(i);
                        ListRow entry = new ListRow();
                        // All five keys are required per entry; a missing one throws, and the
                        // inner catch drops only that entry.
                        entry.memberId = jsonObject.getString("Member_ID");
                        entry.memberName = jsonObject.getString("Member_Name");
                        entry.credit = jsonObject.getString("Credit");
                        entry.currentWallet = jsonObject.getString("Current_Wallet");
                        entry.debit = jsonObject.getString("Debit");

                        // Appended without clearing historyList here, so rows from earlier
                        // responses remain.
                        fragment.historyList.add(entry);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                fragment.adapter.notifyDataSetChanged();
                return;
            }

            // Reached only for an empty History array, because the non-empty branch returns early.
            fragment.swipeRefreshLayout.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.dataLayout.setVisibility(View.GONE);
            fragment.recordCountText.setText("");
        } catch (JSONException e) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_Distributer_Member_wallet_transcation", Toast.LENGTH_SHORT).show();
        }
    }
}
