package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class DistributerRetailerFundRequestListener implements Response.Listener<String> {
    public final DistributerFundRequestFragment fragment;

    public DistributerRetailerFundRequestListener(DistributerFundRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        JSONArray jArray;
        JSONObject jsonObj;
        fragment.swipeRefresh.setRefreshing(false);
        fragment.loadingDialog.dismiss();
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

                        plan.retailerRequestId = obj.getString("Id");

                        plan.retailerRequestMemberId = obj.getString("Member_Id");

                        plan.retailerRequestMemberName = obj.getString("Member_Name");

                        plan.retailerRequestFromBank = obj.getString("From_Bank");

                        plan.retailerRequestToBank = obj.getString("To_Bank");

                        plan.retailerRequestToMember = obj.getString("To_Member");

                        plan.retailerRequestPaymentMode = obj.getString("Payment_Mode");

                        plan.retailerRequestPaymentProof = obj.getString("Payment_Proof");

                        plan.retailerRequestChequeOrDdNumber = obj.getString("Check_OR_Ddnumber");

                        plan.retailerRequestCheckDate = obj.getString("Check_Date");

                        plan.retailerRequestStatus = obj.getString("Status");

                        plan.retailerRequestFundAmount = obj.getString("Fund_Amount");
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
            Toast.makeText(fragment.getContext(), "Get_Distributer_Retailer_Fund_Request_List", Toast.LENGTH_SHORT).show();
        }
    }
}
