/*
 * Fills PlanListFragment's plan list from a plans reply and keeps only entries whose Category_Name
 * is Topup (ignoring case). The reply must have a Status equal, ignoring case, to the literal
 * checked below, plus a RechargeDetails array. Each kept entry becomes a ListRow with its
 * description, validity and plan, and then the recycler is shown and its adapter is told. The
 * dialog is dismissed on every way out, parse errors included.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ListRow;

public class TopupPlansListener implements Response.Listener<String> {

    public final PlanListFragment fragment;
    public final ProgressDialog dialog;

    public TopupPlansListener(PlanListFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {


        JSONObject object = null;
        try
        {
            object = new JSONObject(response);

            String status = "";

            // An empty Status leaves status empty, which fails the check below and only dismisses
            // the dialog; a missing Status key throws and goes to the outer catch.
            if (! object.getString("Status").equalsIgnoreCase("")) {
                status = object.getString("Status");
            }

            if (status.equalsIgnoreCase("sucess"))
            {
                JSONArray detailsArray = object.getJSONArray("RechargeDetails");
                for (int i = 0; i < detailsArray.length(); i++){

                    // Each entry has its own try, so an entry with a missing key is skipped and
                    // the loop moves on to the next one.
                    try
                    {
                        JSONObject jsonObject = detailsArray.getJSONObject(i);

                        if(jsonObject.getString("Category_Name").equalsIgnoreCase("Topup"))
                        {

                            ListRow item = new ListRow();

                            // Empty strings leave the ListRow field at its default instead of
                            // storing "".
                            if(!jsonObject.getString("Description").equalsIgnoreCase(""))
                                item.description = jsonObject.getString("Description");

                            if(!jsonObject.getString("Talktime").equalsIgnoreCase(""))
                                jsonObject.getString("Talktime");

                            if(!jsonObject.getString("Validity").equalsIgnoreCase(""))
                                item.validity = jsonObject.getString("Validity");

                            if(!jsonObject.getString("Plan").equalsIgnoreCase(""))
                                item.plan = jsonObject.getString("Plan");

                            if(!jsonObject.getString("Category_Name").equalsIgnoreCase(""))
                                jsonObject.getString("Category_Name");

                            // Appends to fragment.plans; this listener does not clear the list
                            // first.
                            fragment.plans.add(item);


                        }

                    } catch (JSONException e){
                        e.printStackTrace();
                        dialog.dismiss();
                    }


                }

                // Shown even when no entry was Topup; in that case the list stays as it was.
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.adapter.notifyDataSetChanged();
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }

        }
        catch (JSONException e)
        {
            dialog.dismiss();
            e.printStackTrace();
        }
    }
}
