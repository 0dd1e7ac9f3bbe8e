/*
 * Parses a JSON object response for DeactiveMemberFragment whose History array lists members. The
 * swipe-refresh spinner and the loading dialog stop before parsing. An empty History shows the
 * error view and hides the list. Otherwise it shows the list and the record count, appends one
 * ListRow per entry to the fragment's memberList, and tells the adapter once at the end. The
 * Status value is read but does not choose a branch; only the length of History does.
 */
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
    public void onResponse(String response) {
        screen.swipeRefresh.setRefreshing(false);
        screen.loadingDialog.dismiss();
        JSONObject item;
        try {
            JSONObject result = new JSONObject(response);
            JSONArray jsonArray;
            // A missing Status key still throws here, before History is read, and sends control to
            // the outer catch.
            boolean success = result.getString("Status").equalsIgnoreCase("True");
            jsonArray = result.getJSONArray("History");
            if (jsonArray.length() == 0) {
                screen.swipeRefresh.setVisibility(View.GONE);
                screen.errorView.setVisibility(View.VISIBLE);
                screen.contentLayout.setVisibility(View.GONE);
                screen.recordCountText.setText("");
            } else {
                screen.errorView.setVisibility(View.GONE);
                screen.contentLayout.setVisibility(View.VISIBLE);
                screen.swipeRefresh.setVisibility(View.VISIBLE);
                // For example, three History entries give "( Record's : 3 )". The count covers
                // every entry, including any skipped below.
                screen.recordCountText.setText("( Record's : " + jsonArray.length() + " )");
                // Rows are appended to whatever memberList already holds.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The per-entry try means an entry missing any key is skipped with a printed
                    // trace; the half-filled ListRow is dropped, and the remaining entries are
                    // still added.
                    try {
                        item = jsonArray.getJSONObject(i);
                        ListRow member = new ListRow();
                        // Set the data to pojo class
                        member.memberId=item.getString("Member_Id");
                        member.firstName = item.getString("First_Name");
                        member.lastName = item.getString("Last_Name");
                        member.emailId = item.getString("Email_Id");
                        member.mobileNumber = item.getString("Mobile_Number");
                        member.pinCode = item.getString("Pin_Code");
                        member.state = item.getString("State");
                        member.city = item.getString("City");
                        member.landmark = item.getString("Land_Mark");
                        member.landLine = item.getString("Land_Line");
                        member.address = item.getString("Address");
                        member.memberType = item.getString("Member_Type");
                        screen.memberList.add(member);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Called once after the loop, so the list redraws a single time rather than once
                // per row.
                screen.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // On a parse failure the views keep their previous visibility, and a toast with a
            // fixed text is the only sign to the user.
            screen.swipeRefresh.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(screen.getContext(), "Get_Deactive_Member_List_Distributer", Toast.LENGTH_SHORT).show();
        }
    }
}
