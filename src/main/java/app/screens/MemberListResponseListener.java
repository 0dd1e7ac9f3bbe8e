/*
 * Fills TokenReportFragment's member spinner from a JSON response. It reads the "History" array
 * into two parallel arrays of display names and ids, puts an "ALL"/"all" entry first, and sets the
 * names as the spinner's adapter.
 */
package app.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class MemberListResponseListener implements Response.Listener<JSONObject> {

    public final TokenReportFragment owner;

    public MemberListResponseListener(TokenReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject responseObject) {
        // The screen has gone before its list came: nothing to fill
        if (!owner.isAdded()) {
            return;
        }

        try {
            JSONArray historyArray = responseObject.getJSONArray("History");
            // Both arrays are one longer than History, so History entry i lands at index i+1. For
            // example, two members give arrays of length 3.
            owner.memberNames = new String[historyArray.length() + 1];
            owner.memberIds = new String[historyArray.length() + 1];
            owner.memberNames[0] = "ALL";
            owner.memberIds[0] = "all";
            // With an empty History the arrays hold only the ALL entry, and the spinner keeps its
            // previous adapter.
            if(historyArray.length()!=0)
            {
                for (int i = 0;i<historyArray.length();i++)
                {
                    JSONObject historyObject = historyArray.getJSONObject(i);
                    // Each label reads as the name followed by the id in parentheses, while
                    // memberIds keeps the bare id at the same index.
                    owner.memberNames[i+1] = historyObject.getString("Member_Name") + " (" + historyObject.getString("Member_ID") + ")";
                    owner.memberIds[i+1] = historyObject.getString("Member_ID");
                }
                ArrayAdapter<String> memberAdapter = new ArrayAdapter<>(owner.requireContext(), android.R.layout.simple_spinner_dropdown_item, owner.memberNames);
                owner.memberSpinner.setAdapter(memberAdapter);
                owner.memberSpinner.setTitle("Select Member");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(owner.requireContext(), "Get_member_list", Toast.LENGTH_SHORT).show();

        }

    }
}
