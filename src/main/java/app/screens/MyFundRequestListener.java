/*
 * Turns the fund request reply, a JSON object with a "History" array, into ListRow items in the
 * fragment's list. It first stops the swipe indicator and closes the loader. It then shows the
 * error view for an empty history, or shows the content with a record count and appends one row
 * per entry before a single adapter refresh.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class MyFundRequestListener implements Response.Listener<String> {

    public final MyFundRequestFragment fragment;

    public MyFundRequestListener(MyFundRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONArray history;
        JSONObject reply;
        fragment.swipeRefresh.setRefreshing(false);
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        try {
            reply = new JSONObject(response);
            // the status is read but does not decide what is shown
            reply.getString("Status").equalsIgnoreCase("True");
            history = reply.getJSONArray("History");
            // An empty history hides the whole swipe layout as well as the list, so the error view
            // takes over the screen.
            if (history.length() == 0) {
                fragment.swipeRefresh.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.contentLayout.setVisibility(View.GONE);
                fragment.recordCountText.setText("");
            } else {
                fragment.errorView.setVisibility(View.GONE);
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.swipeRefresh.setVisibility(View.VISIBLE);
                // The count comes from the array length. For example, 3 entries give "( Record's :
                // 3 )", even if some entries are later skipped.
                fragment.recordCountText.setText("( Record's : " + history.length() + " )");

                for (int i = 0; i < history.length(); i++) {
                    // Each entry has its own catch, so an entry missing any of the ten keys is
                    // dropped and the loop moves on to the next one.
                    try {
                        JSONObject item = history.getJSONObject(i);
                        ListRow plan = new ListRow();

                        plan.myRequestMemberId = item.getString("Member_Id");

                        plan.myRequestMemberName = item.getString("Member_Name");

                        plan.myRequestFromBank = item.getString("From_Bank");

                        plan.myRequestToBank = item.getString("To_Bank");

                        plan.myRequestToMember = item.getString("To_Member");

                        plan.myRequestPaymentMode = item.getString("Payment_Mode");

                        plan.myRequestTransactionNumber = item.getString("Transection_Number");

                        plan.myRequestCheckDate = item.getString("Check_Date");

                        plan.myRequestStatus = item.getString("Status");

                        plan.myRequestFundAmount = item.getString("Fund_Amount");

                        fragment.requestList.add(plan);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A single notify after the loop, once every parsed row has been added to the list
                // that fetchFundRequests cleared.
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A bad single entry does not reach this catch. It runs only when the reply itself
            // cannot be parsed or lacks Status or History, and the views then keep their earlier
            // visibility.
            fragment.swipeRefresh.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_My_Fund_Request_List_Distributer", Toast.LENGTH_SHORT).show();
        }
    }
}
