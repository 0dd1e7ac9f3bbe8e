package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class DistributerFundRequestListener implements Response.Listener<String> {

    public final DistributorFundRequestFragment fragment;

    public DistributerFundRequestListener(DistributorFundRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        JSONArray jArray;
        JSONObject jsonObj;
        fragment.swipeRefresh.setRefreshing(false);
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        try {
            jsonObj = new JSONObject(result);
            // the status is read but does not decide what is shown
            jsonObj.getString("Status").equalsIgnoreCase("True");
            jArray = jsonObj.getJSONArray("History");
            if (jArray.length() == 0) {
                fragment.swipeRefresh.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.contentLayout.setVisibility(View.GONE);
                String count = "";
                fragment.recordCountText.setText(count);
            } else {
                String count = "( Record's : " + jArray.length() + " )";
                fragment.errorView.setVisibility(View.GONE);
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.swipeRefresh.setVisibility(View.VISIBLE);
                fragment.recordCountText.setText(count);

                for (int index_two = 0; index_two < jArray.length(); index_two++) {
                    try {
                        JSONObject obj = jArray.getJSONObject(index_two);
                        ListRow plan = new ListRow();

                        plan.myRequestMemberId = obj.getString("Member_Id");

                        plan.myRequestMemberName = obj.getString("Member_Name");

                        plan.myRequestFromBank = obj.getString("From_Bank");

                        plan.myRequestToBank = obj.getString("To_Bank");

                        plan.myRequestToMember = obj.getString("To_Member");

                        plan.myRequestPaymentMode = obj.getString("Payment_Mode");

                        plan.myRequestTransactionNumber = obj.getString("Transection_Number");

                        plan.myRequestCheckDate = obj.getString("Check_Date");

                        plan.myRequestStatus = obj.getString("Status");

                        plan.myRequestFundAmount = obj.getString("Fund_Amount");

                        fragment.requestList.add(plan);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            fragment.swipeRefresh.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_My_Fund_Request_List_Distributer", Toast.LENGTH_SHORT).show();
        }
    }
}
