/*
 * Reads a plan-list response for PlanListFragment. Each item whose Category_Name equals "Special
 * Recharge", ignoring case, is appended to its plans list as a ListRow with description, validity
 * and plan name. Items are added only when Status equals "sucess" ignoring case; the recycler is
 * then made visible and the adapter refreshed. The progress dialog passed in is dismissed at the
 * end of every path.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class SpecialRechargePlansListener implements Response.Listener<String> {
    public final PlanListFragment owner;
    public final ProgressDialog progressDialog;

    public SpecialRechargePlansListener(PlanListFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = "";
            // Status must be present: a missing key throws, and the outer catch just dismisses the
            // dialog without adding anything.
            if (!jsonObject.getString("Status").equalsIgnoreCase("")) {
                status = jsonObject.getString("Status");
            }
            if (!status.equalsIgnoreCase("")) {
                if (status.equalsIgnoreCase("sucess")) {
                    // Example: three details in the categories Special Recharge, Roaming and
                    // Special Recharge add two rows, appended after any rows plans already held.
                    JSONArray detailsArray = jsonObject.getJSONArray("RechargeDetails");
                    for (int i = 0; i < detailsArray.length(); i++) {
                        try {
                            JSONObject item = detailsArray.getJSONObject(i);
                            // Every key read below must exist in the item. A missing one throws to
                            // the inner catch and that item is skipped, so a row is never added
                            // half-read.
                            if (item.getString("Category_Name").equalsIgnoreCase("Special Recharge")) {
                                ListRow plan = new ListRow();
                                // Blank values are not copied, which leaves the row's field at its
                                // default.
                                if (!item.getString("Description").equalsIgnoreCase("")) {
                                    plan.setDescription(item.getString("Description"));
                                }
                                if (!item.getString("Talktime").equalsIgnoreCase("")) {
                                    item.getString("Talktime");
                                }
                                if (!item.getString("Validity").equalsIgnoreCase("")) {
                                    plan.setValidity(item.getString("Validity"));
                                }
                                if (!item.getString("Plan").equalsIgnoreCase("")) {
                                    plan.setPlanName(item.getString("Plan"));
                                }
                                if (!item.getString("Category_Name").equalsIgnoreCase("")) {
                                    String category = item.getString("Category_Name");
                                }

                                owner.plans.add(plan);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                    owner.recyclerView.setVisibility(View.VISIBLE);
                    owner.adapter.notifyDataSetChanged();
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
