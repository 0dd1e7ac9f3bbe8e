/*
 * Turns a recharge plan reply into rows of the fragment's plans list. The reply must be a JSON
 * object whose Status equals sucess, ignoring case; any other or empty Status, or invalid JSON,
 * only dismisses the progress dialog. Each RechargeDetails entry whose Category_Name is 2G/3G/4G
 * Data becomes a ListRow appended to fragment.plans. After that the recycler view is shown and the
 * adapter is notified.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

/**
 * A Response.Listener for handling responses when fetching recharge plans.
 *
 * <p>
 *     Handles responses when data is being fetched with {@link ProgressDialog}.
 * </p>
 */
public class DataPlansListener implements Response.Listener<String> {

    public final PlanListFragment fragment;
    public final ProgressDialog progressDialog;

    public DataPlansListener(PlanListFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        JSONArray jsonArray;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            String status, category;
            status = "";
            // A missing Status key throws here and is handled by the outer catch, while an empty
            // value leaves status empty and takes the final else.
            if(!jsonObject.getString("Status").equalsIgnoreCase("")){
                status = jsonObject.getString("Status");
            }
            if(!status.equalsIgnoreCase("")) {
                if (status.equalsIgnoreCase("sucess")) {
                    jsonArray = jsonObject.getJSONArray("RechargeDetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            jsonObject = jsonArray.getJSONObject(i);
                            // Other categories are skipped. A missing Category_Name, Description,
                            // Talktime, Validity or Plan key throws, and the per-entry catch drops
                            // only that entry so the loop goes on.
                            if (jsonObject.getString("Category_Name").equalsIgnoreCase("2G/3G/4G Data")) {
                                ListRow plan = new ListRow();
                                // Fields are set only for non-empty values, so an empty
                                // Description, Validity or Plan leaves that ListRow field at its
                                // default.
                                if(!jsonObject.getString("Description").equalsIgnoreCase("")) {
                                    plan.description = jsonObject.getString("Description");
                                }
                                if(!jsonObject.getString("Talktime").equalsIgnoreCase("")) {
                                    jsonObject.getString("Talktime");
                                }
                                if(!jsonObject.getString("Validity").equalsIgnoreCase("")) {
                                    plan.validity = jsonObject.getString("Validity");
                                }
                                if(!jsonObject.getString("Plan").equalsIgnoreCase("")) {
                                    plan.plan = jsonObject.getString("Plan");
                                }
                                if(!jsonObject.getString("Category_Name").equalsIgnoreCase("")) {
                                    category = jsonObject.getString("Category_Name");
                                }
                                // Rows are appended, and nothing here clears fragment.plans, so
                                // earlier entries stay.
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
                } else {
                    progressDialog.dismiss();
                    return;
                }
            }else {
                progressDialog.dismiss();
                return;
            }

        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
            return;
        }
    }
}
