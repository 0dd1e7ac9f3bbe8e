/*
 * Fills a token history list from a JSON object whose History array holds one entry per record.
 * The refresh spinner and progress dialog stop before parsing, so they end on every outcome. A
 * non-empty array shows the data layout, record count and appended rows, and an empty one shows
 * the no-data layout. Invalid text or a missing History key shows a fixed toast.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class TokenHistoryResponseHandler implements Response.Listener<String> {

    public final SelfTokenReportFragment fragment;

    public TokenHistoryResponseHandler(SelfTokenReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject;
        JSONArray jsonArray;
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.progressDialog.dismiss();
        try {
            jsonObject = new JSONObject(response);
            jsonArray = jsonObject.getJSONArray("History");
            if (jsonArray.length() != 0) {
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.dataLayout.setVisibility(View.VISIBLE);
                fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
                // Counts array entries, not parsed rows: with 3 entries the text is ( Record's : 3
                // ), even if one of them fails to parse below.
                fragment.recordCountText.setText("( Record's : " + jsonArray.length() + " )");
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        jsonObject = jsonArray.getJSONObject(i);
                        ListRow token = new ListRow();
                        // All four keys are required; a missing one throws, and the inner catch
                        // skips that entry without stopping the loop.
                        token.numberOfToken = jsonObject.getString("Nunber_OF_Token");
                        token.amount = jsonObject.getString("Amount");
                        token.date = jsonObject.getString("Date");
                        token.txnId = jsonObject.getString("Txn_ID");
                        // Appended to historyList, which this handler does not clear.
                        fragment.historyList.add(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                fragment.adapter.notifyDataSetChanged();
                return;
            }

            // Reached only for an empty array, because the non-empty branch returns.
            fragment.swipeRefreshLayout.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.dataLayout.setVisibility(View.GONE);
            fragment.recordCountText.setText("");
        } catch (JSONException e) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_Add_self_token_Report_Distributer", Toast.LENGTH_SHORT).show();
        }
    }
}
