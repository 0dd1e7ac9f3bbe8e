package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class RechargeDetailsListener implements Response.Listener {
    public final PlanListFragment owner;
    public final ProgressDialog progressDialog;

    public RechargeDetailsListener(PlanListFragment o, ProgressDialog d) {
        owner = o;
        progressDialog = d;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            String artistObj = "";
            if (!jsonObject.getString("Status").equalsIgnoreCase("")) {
                artistObj = jsonObject.getString("Status");
            }
            if (!artistObj.equalsIgnoreCase("")) {
                if (artistObj.equalsIgnoreCase("sucess")) {
                    JSONArray jsonObj = jsonObject.getJSONArray("RechargeDetails");
                    for (int i = 0; i < jsonObj.length(); i++) {
                        try {
                            JSONObject rsdObj = (JSONObject) jsonObj.getJSONObject(i);
                            if (rsdObj.getString("Category_Name").equalsIgnoreCase("Special Recharge")) {
                                ListRow plan_details = new ListRow();
                                if (!rsdObj.getString("Description").equalsIgnoreCase("")) {
                                    plan_details.setDescription(rsdObj.getString("Description"));
                                }
                                if (!rsdObj.getString("Talktime").equalsIgnoreCase("")) {
                                    rsdObj.getString("Talktime");
                                }
                                if (!rsdObj.getString("Validity").equalsIgnoreCase("")) {
                                    plan_details.setValidity(rsdObj.getString("Validity"));
                                }
                                if (!rsdObj.getString("Plan").equalsIgnoreCase("")) {
                                    plan_details.setPlanName(rsdObj.getString("Plan"));
                                }
                                if (!rsdObj.getString("Category_Name").equalsIgnoreCase("")) {
                                    String PlanCategory = rsdObj.getString("Category_Name");
                                }

                                owner.plans.add(plan_details);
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
