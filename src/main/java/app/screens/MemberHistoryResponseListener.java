package app.screens;

import android.view.View;
import android.widget.Toast;

import app.models.ListRow;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class MemberHistoryResponseListener implements Response.Listener<String> {
    public final DeactiveMemberFragment screen;
    public MemberHistoryResponseListener(DeactiveMemberFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(String strJson) {
        screen.swipeRefresh.setRefreshing(false);
        screen.loadingDialog.dismiss();
        JSONObject obj;
        try {
            JSONObject jobj = new JSONObject(strJson);
            JSONArray jsonArray;
            boolean success = jobj.getString("Status").equalsIgnoreCase("True");
            jsonArray = jobj.getJSONArray("History");
            if (jsonArray.length() == 0) {
                screen.swipeRefresh.setVisibility(View.GONE);
                screen.errorView.setVisibility(View.VISIBLE);
                screen.contentLayout.setVisibility(View.GONE);
                screen.recordCountText.setText("");
            } else {
                screen.errorView.setVisibility(View.GONE);
                screen.contentLayout.setVisibility(View.VISIBLE);
                screen.swipeRefresh.setVisibility(View.VISIBLE);
                screen.recordCountText.setText("( Record's : " + jsonArray.length() + " )");
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        obj = jsonArray.getJSONObject(i);
                        ListRow mResult = new ListRow();
                        // Set the data to pojo class
                        mResult.memberId=obj.getString("Member_Id");
                        mResult.firstName = obj.getString("First_Name");
                        mResult.lastName = obj.getString("Last_Name");
                        mResult.emailId = obj.getString("Email_Id");
                        mResult.mobileNumber = obj.getString("Mobile_Number");
                        mResult.pinCode = obj.getString("Pin_Code");
                        mResult.state = obj.getString("State");
                        mResult.city = obj.getString("City");
                        mResult.landmark = obj.getString("Land_Mark");
                        mResult.landLine = obj.getString("Land_Line");
                        mResult.address = obj.getString("Address");
                        mResult.memberType = obj.getString("Member_Type");
                        screen.memberList.add(mResult);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                screen.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            screen.swipeRefresh.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(screen.getContext(), "Get_Deactive_Member_List_Distributer", Toast.LENGTH_SHORT).show();
        }
    }
}
