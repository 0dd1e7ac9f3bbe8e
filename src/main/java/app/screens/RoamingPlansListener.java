/*
 * Parses a plan-list response for PlanListFragment and appends the plans whose Category_Name is
 * "Roaming" to its plans list. It then shows the recycler and refreshes the adapter. Only a Status
 * equal to "sucess", ignoring case, adds anything. Every path ends by dismissing the progress
 * dialog passed in.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import app.models.ListRow;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class RoamingPlansListener implements Response.Listener<String> {
    public final PlanListFragment plansScreen;
    public final ProgressDialog progressDialog;
    public RoamingPlansListener(PlanListFragment plansScreen, ProgressDialog progressDialog) {
        this.plansScreen = plansScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            JSONArray detailsArray;
            JSONObject item;
            String status = "";
            // A missing Status key throws here, and the outer catch only dismisses the dialog.
            if (!result.getString("Status").equalsIgnoreCase(""))
                status = result.getString("Status");
            if (!status.equalsIgnoreCase("")) {
                // Example: Status "SUCESS" with two details, one in category Roaming and one in
                // Topup, adds one row. Any other status leaves the list and the recycler
                // untouched.
                if (status.equalsIgnoreCase("sucess")) {
                    detailsArray = result.getJSONArray("RechargeDetails");
                    // The list is not cleared here, so rows are appended to whatever plans already
                    // holds.
                    for (int i = 0; i < detailsArray.length(); i++) {
                        try {
                            item = detailsArray.getJSONObject(i);
                            // Every key read with getString must exist in the item. A missing one
                            // throws before the add, so that item is dropped and no half-read row
                            // is stored.
                            if (item.getString("Category_Name").equalsIgnoreCase("Roaming")) {
                                ListRow rechargePlan = new ListRow();
                                // Empty strings leave the row's field at its default.
                                if (!item.getString("Description").equalsIgnoreCase(""))
                                    rechargePlan.description = item.getString("Description");
                                if (!item.getString("Talktime").equalsIgnoreCase(""))
                                    item.getString("Talktime");
                                if (!item.getString("Validity").equalsIgnoreCase(""))
                                    rechargePlan.validity = item.getString("Validity");
                                if (!item.getString("Plan").equalsIgnoreCase(""))
                                    rechargePlan.plan = item.getString("Plan");
                                if (!item.getString("Category_Name").equalsIgnoreCase(""))
                                    item.getString("Category_Name");
                                plansScreen.plans.add(rechargePlan);
                            }
                        } catch (JSONException e) {
                            // A bad item is skipped and the loop moves on to the next one.
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                    plansScreen.recyclerView.setVisibility(View.VISIBLE);
                    plansScreen.adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }
            }
            progressDialog.dismiss();
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
