/*
 * Parses the token-history reply for TokenDetailFragment. It stops the refresh spinner and any
 * loader, then reads the History array and turns each entry into a ListRow appended to the
 * fragment's memberList. The adapter is notified once after the loop, and an empty array swaps the
 * list for the error view.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class TokenHistoryListener implements Response.Listener<String> {
    public final TokenDetailFragment fragment;

    public TokenHistoryListener(TokenDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.refreshLayout.setRefreshing(false);
        // The loader field stays null until some load has shown one, so it is checked before
        // dismissing.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A reply without Status throws here, before History is read, and lands in the outer
            // catch.
            String status = jsonObject.getString("Status");
            if (status.equalsIgnoreCase("True")) {

            }
            JSONArray history = jsonObject.getJSONArray("History");
            if (history.length() != 0) {
                fragment.errorView.setVisibility(View.GONE);
                fragment.detailLayout.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.VISIBLE);
                // The label counts array entries, so 4 entries show "( Record's : 4 )" even if one
                // fails to parse.
                fragment.recordCountText.setText("( Record's : " + history.length() + " )");
                for (int i = 0; i < history.length(); i++) {
                    // A missing key in one entry skips just that entry, because it throws before
                    // the row is added.
                    try {
                        JSONObject row = history.getJSONObject(i);
                        ListRow token = new ListRow();
                        token.setHistoryMemberId(row.getString("Member_Id"));
                        token.setTxnId(row.getString("Txn_Id"));
                        token.setNoOfToken(row.getString("NO_OF_Token"));
                        token.setDate(row.getString("Date"));
                        token.setType(row.getString("Type"));
                        // Rows are only appended here; loadTokens empties memberList before each
                        // request, and a cancelled request never reaches this listener.
                        fragment.memberList.add(token);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                fragment.memberAdapter.notifyDataSetChanged();
            } else {
                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.detailLayout.setVisibility(View.GONE);
                fragment.recordCountText.setText("");

            }

        } catch (JSONException e) {
            // Malformed JSON or a missing History key is logged and reported with a fixed toast;
            // the list stays as it was.
            fragment.refreshLayout.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_Distributer_Token_detail_method", Toast.LENGTH_SHORT).show();
        }
    }
}
