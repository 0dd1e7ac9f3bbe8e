/*
 * Turns the login history reply into ListRow entries appended to the fragment's historyList. It
 * stops both loading indicators, switches between the error view and the list by whether History
 * is empty, and shows the record count.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

/** The login history reply: {Status, History:[{Member_Id, Date, Type}]}, like the other distributor lists. */
public class LoginHistoryListener implements Response.Listener<String> {
    public final LoginHistoryFragment fragment;

    public LoginHistoryListener(LoginHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Both indicators are stopped before parsing, so they end even when the reply cannot be
        // parsed.
        fragment.swipeRefresh.setRefreshing(false);
        fragment.progressDialog.dismiss();
        try {
            // Status is not checked here. A reply without a History array goes to the catch block.
            JSONArray history = new JSONObject(response).getJSONArray("History");
            boolean empty = history.length() == 0;
            fragment.errorView.setVisibility(empty ? View.VISIBLE : View.GONE);
            fragment.contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
            // For example, 3 entries make the list visible with the text "( Record's : 3 )". Zero
            // entries show the error view and blank the count.
            fragment.recordCountText.setText(empty ? "" : "( Record's : " + history.length() + " )");
            for (int i = 0; i < history.length(); i++) {
                JSONObject object = history.getJSONObject(i);
                ListRow login = new ListRow();
                login.setHistoryMemberId(object.getString("Member_Id"));
                login.setDate(object.getString("Date"));
                login.setType(object.getString("Type"));
                // Rows are only appended. This relies on loadHistory having cleared the list
                // before the request.
                fragment.historyList.add(login);
            }
            fragment.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_Distributer_Login_History_List", Toast.LENGTH_SHORT).show();
        }
    }
}
