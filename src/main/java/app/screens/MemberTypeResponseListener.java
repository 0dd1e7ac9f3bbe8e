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
        JSONObject jsonObj;
        try {

            for (int index = 0; index < mainArray.length(); index++) {
                jsonObj = mainArray.getJSONObject(index);

                fragment.memberTypeText.setText(jsonObj.getString("Member_Type"));

                fragment.memberType = jsonObj.getString("Member_Type");
                fragment.memberId = jsonObj.getString("Member_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
