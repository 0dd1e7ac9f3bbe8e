package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import app.models.ListRow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributerMemberListListener implements Response.Listener {
    public final MemberListFragment fragment;

    public DistributerMemberListListener(MemberListFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        fragment.refreshLayout.setRefreshing(false);
        fragment.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            String artistObj = jsonObject.getString("Status");
            if (artistObj.equalsIgnoreCase("True")) {

            }
            JSONArray jsonObj = jsonObject.getJSONArray("History");
            if (jsonObj.length() != 0) {
                fragment.errorView.setVisibility(View.GONE);
                fragment.detailLayout.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.VISIBLE);
                fragment.recordCountText.setText(("( Record's : " + jsonObj.length() + " )"));
                for (int i = 0; i < jsonObj.length(); i++) {
                    try {
                        JSONObject rsdObj = (JSONObject) jsonObj.getJSONObject(i);
                        ListRow plan_details = new ListRow();
                        plan_details.setMemberId(rsdObj.getString("Member_Id"));
                        plan_details.setFirstName(rsdObj.getString("First_Name"));
                        plan_details.setLastName(rsdObj.getString("Last_Name"));
                        plan_details.setEmailId(rsdObj.getString("Email_Id"));
                        plan_details.setMobileNumber(rsdObj.getString("Mobile_Number"));
                        plan_details.setPinCode(rsdObj.getString("Pin_Code"));
                        plan_details.setState(rsdObj.getString("State"));
                        plan_details.setCity(rsdObj.getString("City"));
                        plan_details.setLandMark(rsdObj.getString("Land_Mark"));
                        plan_details.setLandLine(rsdObj.getString("Land_Line"));
                        plan_details.setAddress(rsdObj.getString("Address"));
                        plan_details.setAepsKyc(rsdObj.getString("Aeps_Kyc"));
                        plan_details.setStatus(rsdObj.getString("Status"));
                        plan_details.setMemberType(rsdObj.getString("Member_Type"));
                        fragment.memberList.add(plan_details);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                fragment.memberAdapter.notifyDataSetChanged();
            } else {
                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.detailLayout.setVisibility(View.GONE);
                fragment.recordCountText.setText(("" + ""));

            }

        } catch (JSONException e) {
            fragment.refreshLayout.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_Distributer_My_Member_List", Toast.LENGTH_SHORT).show();
        }
    }
}
