/*
 * Reads member entries from a JSON array, copies Member_Type and Member_id onto the member type
 * fragment and shows the type in its text view.
 */
package app.screens;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberTypeResponseListener implements Response.Listener<JSONArray> {
    public final MemberTypeFragment fragment;

    public MemberTypeResponseListener(MemberTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray mainArray) {
        JSONObject item;
        try {

            // Each entry overwrites the one before, so the last one wins; an empty array changes
            // nothing, and a missing key stops the loop at that entry.
            for (int index = 0; index < mainArray.length(); index++) {
                item = mainArray.getJSONObject(index);

                fragment.memberTypeText.setText(item.getString("Member_Type"));

                fragment.memberType = item.getString("Member_Type");
                fragment.memberId = item.getString("Member_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
