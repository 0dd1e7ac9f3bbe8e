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
            String STATUS_KEY = "";
            if (!jsonObject.getString("Status").equalsIgnoreCase("")) {
                STATUS_KEY = jsonObject.getString("Status");
            }
            if (!STATUS_KEY.equalsIgnoreCase("")) {
                if (STATUS_KEY.equalsIgnoreCase("sucess")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("RechargeDetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject plans = jsonArray.getJSONObject(i);
                            if (plans.getString("Category_Name").equalsIgnoreCase("Full Talktime")) {
                                ListRow NewPlan = new ListRow();
                                if (!plans.getString("Description").equalsIgnoreCase("")) {
                                    NewPlan.description = plans.getString("Description");
                                }
                                if (!plans.getString("Talktime").equalsIgnoreCase("")) {
                                    plans.getString("Talktime");
                                }
                                if (!plans.getString("Validity").equalsIgnoreCase("")) {
                                    NewPlan.validity = plans.getString("Validity");
                                }
                                if (!plans.getString("Plan").equalsIgnoreCase("")) {
                                    NewPlan.plan = plans.getString("Plan");
                                }
                                if (!plans.getString("Category_Name").equalsIgnoreCase("")) {
                                    plans.getString("Category_Name");
                                }
                                fragment.plans.add(NewPlan);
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
            progressDialog.dismiss();

        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }


    }
}
