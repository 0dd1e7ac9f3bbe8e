/*
 * Builds the member choices for RetailerFundRequestFragment's spinner from a History array. It
 * fills two parallel arrays: index 0 holds the "ALL" label and the "all" id, and History entry i
 * sits at index i+1. Each label is "Member_Name (Member_ID)" and each id slot holds the Member_ID
 * alone. The spinner adapter is replaced only when History is non-empty.
 */
package app.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class MemberSpinnerResponseListener implements Response.Listener<JSONObject> {
    public final RetailerFundRequestFragment screen;
    public MemberSpinnerResponseListener(RetailerFundRequestFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The screen has gone before its list came: nothing to fill
        if (!screen.isAdded()) {
            return;
        }
        try {
            JSONArray jsonArray = response.getJSONArray("History");
            // Sized one larger than History to make room for the "ALL" slot; for example, two
            // members give arrays of length 3.
            screen.memberNames = new String[jsonArray.length() + 1];
            screen.memberIds = new String[jsonArray.length() + 1];
            screen.memberNames[0] = "ALL";
            screen.memberIds[0] = "all";
            // With an empty History, the arrays hold only the "ALL" entry, but the spinner keeps
            // its previous adapter.
            if (jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    screen.memberNames[i + 1] = jsonObject.getString("Member_Name") + " (" + jsonObject.getString("Member_ID") + ")";
                    screen.memberIds[i + 1] = jsonObject.getString("Member_ID");

                }
                screen.memberSpinner.setAdapter(new ArrayAdapter<>(screen.getContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        screen.memberNames));
                screen.memberSpinner.setTitle("Select Member");
            }
        } catch (JSONException e) {
            // A missing key or a missing History array ends here, and the arrays may be left
            // partly filled.
            e.printStackTrace();
            Toast.makeText(screen.getContext(), "Get_member_list", Toast.LENGTH_SHORT).show();
        }
    }
}
