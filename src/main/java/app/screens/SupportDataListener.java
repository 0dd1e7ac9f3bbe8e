/*
 * Parses the support-contacts reply for SupportDataFragment. When Status is "True" in any case, it
 * sizes three parallel arrays of names, types and mobiles to one more than the Support_Data length
 * and fills them from index 1. It also appends a ListRow per entry to the fragment's members list
 * and installs a new SupportAdapter on its recycler view. Any other Status shows the generic error
 * message.
 */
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

public class SupportDataListener implements Response.Listener<String> {
    public final SupportDataFragment owner;
    public final ProgressDialog progressDialog;

    public SupportDataListener(SupportDataFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String statusText = jsonObject.getString("Status");
            if (statusText.equalsIgnoreCase("True")) {
                JSONArray jsonArray = jsonObject.getJSONArray("Support_Data");
                // Slot 0 of each array stays null: three entries give arrays of length 4 with
                // slots 1 to 3 filled.
                owner.memberNames = new String[jsonArray.length() + 1];
                owner.memberTypes = new String[jsonArray.length() + 1];
                owner.memberMobiles = new String[jsonArray.length() + 1];
                // An empty array still leaves all three arrays at length 1, but no adapter is
                // built or attached.
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A missing key stops the entry midway: without Mobile_Number, its name
                        // and type are already stored, but the mobile stays null and no ListRow is
                        // added.
                        try {
                            JSONObject row = jsonArray.getJSONObject(i);
                            owner.memberNames[i + 1] = row.getString("Member_Name");
                            owner.memberTypes[i + 1] = row.getString("Member_Type");
                            owner.memberMobiles[i + 1] = row.getString("Mobile_Number");
                            ListRow member = new ListRow();
                            member.setSupportMemberName(row.getString("Member_Name"));
                            member.setSupportMemberType(row.getString("Member_Type"));
                            member.setSupportEmail(row.getString("Email_ID"));
                            member.setSupportMobile(row.getString("Mobile_Number"));
                            owner.members.add(member);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A fresh adapter wraps owner.members on each successful non-empty reply; this
                    // listener appends without clearing, so earlier rows remain.
                    owner.recyclerView.setHasFixedSize(true);
                    owner.recyclerView.setLayoutManager(new LinearLayoutManager(owner.getContext()));
                    owner.adapter = new SupportAdapter(owner.getContext(), owner.members, owner.getActivity());
                    owner.recyclerView.setAdapter(owner.adapter);
                    owner.adapter.notifyDataSetChanged();
                }
            } else {
                // The arrays are not reassigned on this path and keep whatever they held before.
                AppUtils.showMessage(owner.getActivity(), owner.getString(R.string.error));
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing Status or Support_Data key is only logged; the dialog is
            // already closed.
            e.printStackTrace();
        }
    }
}
