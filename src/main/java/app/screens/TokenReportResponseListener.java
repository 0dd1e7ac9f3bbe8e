/*
 * Turns the token-report reply into rows on TokenReportFragment. It stops the swipe indicator and
 * the loader before parsing, so a parse failure does not leave them running. It then fills
 * tokenList from History and shows the report, or shows the error view when History is empty.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

/** Fills Token Report from {Status, History:[{Member_Id, Member_Name, Txn_Id, NO_OF_Token, Amount, Date, Status}]}. */
public class TokenReportResponseListener implements Response.Listener<String> {
    public final TokenReportFragment fragment;

    public TokenReportResponseListener(TokenReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.progressDialog.dismiss();
        try {
            JSONArray history = new JSONObject(response).getJSONArray("History");
            // Status is not read; only the size of History decides between the report and the
            // error view.
            if (history.length() != 0) {
                fragment.errorView.setVisibility(View.GONE);
                fragment.reportLayout.setVisibility(View.VISIBLE);
                // Example: three entries give "( Record's : 3 )".
                fragment.recordCountText.setText("( Record's : " + history.length() + " )");
                for (int i = 0; i < history.length(); i++) {
                    JSONObject row = history.getJSONObject(i);
                    ListRow token = new ListRow();
                    token.setHistoryMemberId(row.getString("Member_Id"));
                    token.memberName = row.getString("Member_Name");
                    token.setTxnId(row.getString("Txn_Id"));
                    token.setNoOfToken(row.getString("NO_OF_Token"));
                    token.amount = row.getString("Amount");
                    token.setDate(row.getString("Date"));
                    token.setStatus(row.getString("Status"));
                    // Appends to the list that loadReport cleared, so a reply adds only its own
                    // rows.
                    fragment.tokenList.add(token);
                }
                fragment.tokenAdapter.notifyDataSetChanged();
            } else {
                fragment.reportLayout.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.recordCountText.setText("");
            }
        } catch (JSONException e) {
            // A missing History or a missing key in an entry ends up here; rows added before the
            // failing entry stay in tokenList.
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_Distributer_Token_report_method", Toast.LENGTH_SHORT).show();
        }
    }
}
