package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import app.models.ListRow;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class RechargePlansResponseListener implements Response.Listener<String> {
    public final PlanListFragment plansScreen;
    public final ProgressDialog progressDialog;
    public RechargePlansResponseListener(PlanListFragment plansScreen, ProgressDialog progressDialog) {
        this.plansScreen = plansScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String strJson) {
        try {
            JSONObject jobj = new JSONObject(strJson);
            JSONArray jsonarray;
            JSONObject jobj1;
            String status = "";
            if (!jobj.getString("Status").equalsIgnoreCase(""))
                status = jobj.getString("Status");
            if (!status.equalsIgnoreCase("")) {
                if (status.equalsIgnoreCase("sucess")) {
                    jsonarray = jobj.getJSONArray("RechargeDetails");
                    for (int i = 0; i < jsonarray.length(); i++) {
                        try {
                            jobj1 = jsonarray.getJSONObject(i);
                            if (jobj1.getString("Category_Name").equalsIgnoreCase("Roaming")) {
                                ListRow rechargePlan = new ListRow();
                                if (!jobj1.getString("Description").equalsIgnoreCase(""))
                                    rechargePlan.description = jobj1.getString("Description");
                                if (!jobj1.getString("Talktime").equalsIgnoreCase(""))
                                    jobj1.getString("Talktime");
                                if (!jobj1.getString("Validity").equalsIgnoreCase(""))
                                    rechargePlan.validity = jobj1.getString("Validity");
                                if (!jobj1.getString("Plan").equalsIgnoreCase(""))
                                    rechargePlan.plan = jobj1.getString("Plan");
                                if (!jobj1.getString("Category_Name").equalsIgnoreCase(""))
                                    jobj1.getString("Category_Name");
                                plansScreen.plans.add(rechargePlan);
                            }
                        } catch (JSONException e) {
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
