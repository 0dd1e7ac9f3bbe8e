/*
 * Fills TokenDetailFragment's member spinner from the response's History array. It builds parallel
 * name and id arrays whose first slot is the ALL entry with id "all".
 */
package app.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenMemberListListener implements Response.Listener<JSONObject> {
    public final TokenDetailFragment fragment;

    @Override
    public void onResponse(JSONObject response) {
        // The screen has gone before its list came: nothing to fill
        if (!fragment.isAdded()) {
            return;
        }
        try {
            JSONArray historyArray = response.getJSONArray("History");
            // Both arrays get one extra slot for ALL, so member i lands at i + 1. For example, two
            // History entries give arrays of length 3, with each name shown as "Member_Name
            // (Member_ID)".
            fragment.memberNames = new String[(historyArray.length() + 1)];
            fragment.memberIds = new String[(historyArray.length() + 1)];
            fragment.memberNames[0] = "ALL";
            fragment.memberIds[0] = "all";
            // With an empty History the arrays hold only ALL, but no adapter is set, so the
            // spinner keeps what it showed before.
            if (historyArray.length() != 0) {
                for (int i = 0; i < historyArray.length(); i++) {
                    JSONObject member = historyArray.getJSONObject(i);
                    fragment.memberNames[i + 1] = member.getString("Member_Name") + " (" + member.getString("Member_ID") + ")";
                    fragment.memberIds[i + 1] = member.getString("Member_ID");
                }
                fragment.memberSpinner.setAdapter(new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.memberNames));
                fragment.memberSpinner.setTitle("Select Member");
            }
        } catch (JSONException e) {
            // A bad entry leaves the arrays partly filled and the spinner unset.
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_member_list", Toast.LENGTH_SHORT).show();
        }
    }

    public TokenMemberListListener(TokenDetailFragment fragment) {
        this.fragment = fragment;
    }
}
