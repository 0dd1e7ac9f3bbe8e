/*
 * Handles the member-list reply for a wallet-transaction screen. It builds parallel display-name
 * and ID arrays on the fragment, with an "ALL"/"all" entry at index 0 and one member per later
 * index, then binds the names to the member spinner.
 */
package app.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberListListener implements Response.Listener<JSONObject> {
    public final MemberWalletTransactionFragment fragment;

    public MemberListListener(MemberWalletTransactionFragment fragment) {
        this.fragment = fragment;
    }

    // Fills the member spinner from the response, with "ALL" as the first entry
    @Override
    public void onResponse(JSONObject jsonObject) {
        // The screen has gone before its list came: nothing to fill
        if (!fragment.isAdded()) {
            return;
        }
        try {
            JSONArray historyArray = jsonObject.getJSONArray("History");

            // Both arrays are one longer than History to hold ALL. For example, 3 members give
            // length 4, and member i lands at i + 1.
            fragment.memberNames = new String[historyArray.length() + 1];
            fragment.memberIds = new String[historyArray.length() + 1];

            fragment.memberNames[0] = "ALL";
            fragment.memberIds[0] = "all";

            // With no members, the arrays hold only ALL, but the spinner keeps its previous
            // adapter.
            if (historyArray.length() != 0) {
                for (int i = 0; i < historyArray.length(); i++) {
                    JSONObject object = historyArray.getJSONObject(i);

                    fragment.memberNames[i + 1] = object.getString("Member_Name") + " (" + object.getString("Member_ID") + ")";
                    fragment.memberIds[i + 1] = object.getString("Member_ID");
                }

                fragment.memberSpinner.setAdapter(new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.memberNames));
                fragment.memberSpinner.setTitle("Select Member");
            }
        } catch (JSONException e) {
            // A missing key shows a short toast. By then the arrays may already be replaced and
            // only partly filled.
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_member_list", Toast.LENGTH_SHORT).show();
        }
    }
}
