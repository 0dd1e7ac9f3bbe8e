package app.screens;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.SupportAdapter;
import app.models.ListRow;
import app.dialogs.AppUtils;

public class SupportDataListener implements Response.Listener {
    public final SupportDataFragment owner;
    public final ProgressDialog progressDialog;

    public SupportDataListener(SupportDataFragment o, ProgressDialog d) {
        owner = o;
        progressDialog = d;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            String statusText = jsonObject.getString("Status");
            if (statusText.equalsIgnoreCase("True")) {
                JSONArray jsonArray = jsonObject.getJSONArray("Support_Data");
                owner.memberNames = new String[jsonArray.length() + 1];
                owner.memberTypes = new String[jsonArray.length() + 1];
                owner.memberMobiles = new String[jsonArray.length() + 1];
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject rsdObj = (JSONObject) jsonArray.getJSONObject(i);
                            owner.memberNames[i + 1] = rsdObj.getString("Member_Name");
                            owner.memberTypes[i + 1] = rsdObj.getString("Member_Type");
                            owner.memberMobiles[i + 1] = rsdObj.getString("Mobile_Number");
                            ListRow plan_details = new ListRow();
                            plan_details.setSupportMemberName(rsdObj.getString("Member_Name"));
                            plan_details.setSupportMemberType(rsdObj.getString("Member_Type"));
                            plan_details.setSupportEmail(rsdObj.getString("Email_ID"));
                            plan_details.setSupportMobile(rsdObj.getString("Mobile_Number"));
                            owner.members.add(plan_details);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    owner.recyclerView.setHasFixedSize(true);
                    owner.recyclerView.setLayoutManager(new LinearLayoutManager(owner.getContext()));
                    owner.adapter = new SupportAdapter(owner.getContext(), owner.members, owner.getActivity());
                    owner.recyclerView.setAdapter(owner.adapter);
                    owner.adapter.notifyDataSetChanged();
                }
            } else {
                AppUtils.showMessage(owner.getActivity(), owner.getString(R.string.error));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
