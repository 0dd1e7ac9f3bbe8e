/*
 * Parses a plan reply given as JSON object text. It appends the rows whose Category_Name is "Full
 * Talktime" to the fragment's plans, then shows the list and refreshes its adapter. Rows are read
 * only when Status equals "sucess", ignoring case; any other status just closes the progress
 * dialog.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class FullTalktimePlanListener implements Response.Listener<String> {
    public final PlanListFragment fragment;
    public final ProgressDialog progressDialog;

    public FullTalktimePlanListener(PlanListFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = "";
            // A missing Status key throws into the outer catch. An empty one keeps status "",
            // which skips all parsing.
            if (!jsonObject.getString("Status").equalsIgnoreCase("")) {
                status = jsonObject.getString("Status");
            }
            if (!status.equalsIgnoreCase("")) {
                if (status.equalsIgnoreCase("sucess")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("RechargeDetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each row has its own try, so a bad row is dropped and the loop goes on.
                        // The dialog is dismissed early here, but the list is still updated after
                        // the loop.
                        try {
                            JSONObject row = jsonArray.getJSONObject(i);
                            if (row.getString("Category_Name").equalsIgnoreCase("Full Talktime")) {
                                ListRow plan = new ListRow();
                                // Description, Validity and Plan are copied only when non-empty;
                                // otherwise ListRow keeps its own values. A missing key throws
                                // before the add, so that row is skipped.
                                if (!row.getString("Description").equalsIgnoreCase("")) {
                                    plan.description = row.getString("Description");
                                }
                                if (!row.getString("Talktime").equalsIgnoreCase("")) {
                                    row.getString("Talktime");
                                }
                                if (!row.getString("Validity").equalsIgnoreCase("")) {
                                    plan.validity = row.getString("Validity");
                                }
                                if (!row.getString("Plan").equalsIgnoreCase("")) {
                                    plan.plan = row.getString("Plan");
                                }
                                if (!row.getString("Category_Name").equalsIgnoreCase("")) {
                                    row.getString("Category_Name");
                                }
                                // Rows are appended without clearing plans first, so each reply
                                // adds to the existing list.
                                fragment.plans.add(plan);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }

                    }
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }

            }
            // Runs for every parsed reply, so the dialog closes whatever the status.
            progressDialog.dismiss();

        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }


    }
}
