/*
 * Parses a plan-list reply and appends to parent.plans only the plans whose Category_Name is
 * "Popular" in any case. Each such plan becomes a ListRow built from its Description, Validity and
 * Plan fields. Each array entry is parsed in its own try block, so one bad entry is skipped and
 * the rest still load. The recycler view is then shown and the adapter notified, and the progress
 * dialog is dismissed on every path, on some paths more than once.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import app.models.ListRow;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularPlansListener implements Response.Listener<String> {

    public final PlanListFragment parent;
    public final ProgressDialog progressDialog;

    public PopularPlansListener(PlanListFragment parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = "";
            if (!(jsonObject.getString("Status").equalsIgnoreCase(""))) {
                status = jsonObject.getString("Status");
            }
            // Any status other than "sucess" in any case only dismisses the progress dialog.
            if (!(status.equalsIgnoreCase(""))) {
                if (status.equalsIgnoreCase("sucess")) {

                    // A missing RechargeDetails key throws to the outer catch, leaving the list
                    // and the recycler view unchanged.
                    JSONArray rechargePlanArray = jsonObject.getJSONArray("RechargeDetails");

                    for (int i = 0; i < rechargePlanArray.length(); i++) {

                        // If an entry cannot be parsed, it is skipped and the loop goes on with
                        // the next index.
                        try {

                            JSONObject jsonObjectPlan = rechargePlanArray.getJSONObject(i);
                            String categoryName = jsonObjectPlan.getString("Category_Name");
                            // For example, "popular" and "POPULAR" are both kept, while any other
                            // category name is skipped.
                            if (categoryName.equalsIgnoreCase("Popular")) {
                                // An empty field leaves that ListRow field at its default.
                                ListRow rechargePlan = new ListRow();
                                if (!(jsonObjectPlan.getString("Description").equalsIgnoreCase(""))) {
                                    rechargePlan.description = jsonObjectPlan.getString("Description");
                                }
                                if (!(jsonObjectPlan.getString("Talktime").equalsIgnoreCase(""))) {
                                    jsonObjectPlan.getString("Talktime");
                                }
                                if (!(jsonObjectPlan.getString("Validity").equalsIgnoreCase(""))) {
                                    rechargePlan.validity = jsonObjectPlan.getString("Validity");
                                }
                                if (!(jsonObjectPlan.getString("Plan").equalsIgnoreCase(""))) {
                                    rechargePlan.planName = jsonObjectPlan.getString("Plan");
                                }
                                if (!(jsonObjectPlan.getString("Category_Name").equalsIgnoreCase(""))) {
                                    jsonObjectPlan.getString("Category_Name");
                                }

                                // Rows are appended to what parent.plans already holds; this
                                // method never clears the list first.
                                parent.plans.add(rechargePlan);
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            // The loader closes when any entry fails, even though the loop and
                            // later steps still run.
                            progressDialog.dismiss();
                        }
                    }

                    // This runs even when no entry matched "Popular", which shows whatever the
                    // list already held.
                    parent.recyclerView.setVisibility(View.VISIBLE);
                    parent.adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }
            }
            // This line is reached for every status, including an empty one and statuses other
            // than "sucess".
            progressDialog.dismiss();
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
