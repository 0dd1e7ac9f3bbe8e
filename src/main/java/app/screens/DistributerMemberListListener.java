/*
 * Parses the member-list reply of a Volley string request into MemberListFragment. It first stops
 * the pull-to-refresh spinner and closes the progress dialog, then reads the History array. Each
 * entry becomes a ListRow appended to the fragment's memberList, and the adapter is notified once
 * after the loop. An empty array hides the list and shows the error view instead.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import app.models.ListRow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributerMemberListListener implements Response.Listener<String> {
    public final MemberListFragment fragment;

    public DistributerMemberListListener(MemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.progressDialog.dismiss();
        try {
            JSONObject reply = new JSONObject(response);
            // A reply without a Status key throws here and goes to the outer catch before any row
            // is read.
            String status = reply.getString("Status");
            if (status.equalsIgnoreCase("True")) {

            }
            JSONArray history = reply.getJSONArray("History");
            if (history.length() != 0) {
                fragment.errorView.setVisibility(View.GONE);
                fragment.detailLayout.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.VISIBLE);
                // The label counts array entries, so 3 entries read "( Record's : 3 )" even if one
                // of them is later skipped.
                fragment.recordCountText.setText("( Record's : " + history.length() + " )");
                for (int i = 0; i < history.length(); i++) {
                    // Each entry has its own try, so an entry missing any key throws before it is
                    // added and is logged and skipped, while later entries still load.
                    try {
                        JSONObject item = history.getJSONObject(i);
                        ListRow member = new ListRow();
                        member.setMemberId(item.getString("Member_Id"));
                        member.setFirstName(item.getString("First_Name"));
                        member.setLastName(item.getString("Last_Name"));
                        member.setEmailId(item.getString("Email_Id"));
                        member.setMobileNumber(item.getString("Mobile_Number"));
                        member.setPinCode(item.getString("Pin_Code"));
                        member.setState(item.getString("State"));
                        member.setCity(item.getString("City"));
                        member.setLandMark(item.getString("Land_Mark"));
                        member.setLandLine(item.getString("Land_Line"));
                        member.setAddress(item.getString("Address"));
                        member.setAepsKyc(item.getString("Aeps_Kyc"));
                        member.setStatus(item.getString("Status"));
                        member.setMemberType(item.getString("Member_Type"));
                        // Rows are appended; this listener never clears memberList, so rows
                        // already in it stay ahead of the new ones.
                        fragment.memberList.add(member);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                fragment.memberAdapter.notifyDataSetChanged();
            } else {
                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.detailLayout.setVisibility(View.GONE);
                fragment.recordCountText.setText("");

            }

        } catch (JSONException e) {
            // Malformed JSON or a missing History key ends here; the list is left as it was, and
            // the toast shows a fixed text rather than the error.
            fragment.refreshLayout.setRefreshing(false);
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_Distributer_My_Member_List", Toast.LENGTH_SHORT).show();
        }
    }
}
