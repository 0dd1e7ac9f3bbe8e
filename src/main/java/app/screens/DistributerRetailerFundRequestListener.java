/*
 * Loads the retailer fund request list from a JSON object string. It stops the swipe spinner and
 * dismisses the loader. When History is empty it shows the error view; otherwise it shows the list
 * with a record count, builds one ListRow per entry into the fragment's requestList and then
 * notifies the adapter. A reply that does not parse shows a toast.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class DistributerRetailerFundRequestListener implements Response.Listener<String> {
    public final RetailerFundRequestFragment fragment;

    public DistributerRetailerFundRequestListener(RetailerFundRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONArray history;
        JSONObject reply;
        // Both are cleared before parsing, so neither stays on screen whatever the reply holds.
        fragment.swipeRefresh.setRefreshing(false);
        fragment.loadingDialog.dismiss();
        try {
            reply = new JSONObject(response);
            // the status is read but does not decide what is shown
            reply.getString("Status").equalsIgnoreCase("True");
            history = reply.getJSONArray("History");
            // An empty History hides the list and the swipe container and clears the count text.
            if (history.length() == 0) {
                fragment.swipeRefresh.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.contentLayout.setVisibility(View.GONE);
                fragment.recordCountText.setText("");
            } else {
                fragment.errorView.setVisibility(View.GONE);
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.swipeRefresh.setVisibility(View.VISIBLE);
                // For example, three entries give the text "( Record's : 3 )".
                fragment.recordCountText.setText("( Record's : " + history.length() + " )");

                for (int i = 0; i < history.length(); i++) {
                    // Each entry has its own try, so an entry missing a key is skipped and the
                    // rest still load.
                    try {
                        JSONObject item = history.getJSONObject(i);
                        ListRow plan = new ListRow();

                        plan.retailerRequestId = item.getString("Id");

                        plan.retailerRequestMemberId = item.getString("Member_Id");

                        plan.retailerRequestMemberName = item.getString("Member_Name");

                        plan.retailerRequestFromBank = item.getString("From_Bank");

                        plan.retailerRequestToBank = item.getString("To_Bank");

                        plan.retailerRequestToMember = item.getString("To_Member");

                        plan.retailerRequestPaymentMode = item.getString("Payment_Mode");

                        plan.retailerRequestPaymentProof = item.getString("Payment_Proof");

                        plan.retailerRequestChequeOrDdNumber = item.getString("Check_OR_Ddnumber");

                        plan.retailerRequestCheckDate = item.getString("Check_Date");

                        plan.retailerRequestStatus = item.getString("Status");

                        plan.retailerRequestFundAmount = item.getString("Fund_Amount");
                        // A row is added only after all twelve fields are read, so a skipped entry
                        // adds nothing.
                        fragment.requestList.add(plan);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Called once after the loop rather than once per row.
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // Reached when the body is not a JSON object or lacks Status or History; no rows are
            // added.
            fragment.swipeRefresh.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_Distributer_Retailer_Fund_Request_List", Toast.LENGTH_SHORT).show();
        }
    }
}
