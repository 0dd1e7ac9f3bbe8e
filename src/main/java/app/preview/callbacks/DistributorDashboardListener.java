package app.preview.callbacks;

import android.widget.Toast;

import app.adapters.DashboardAdapter2;
import app.models.DashboardItem;
import com.android.volley.Response;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the distributor dashboard list from the DeshboardDetail array and attaches a new adapter
 * each time a response arrives.
 */
public class DistributorDashboardListener implements Response.Listener
{

    public final MainDistributerActivity activity;

    public DistributorDashboardListener(MainDistributerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        JSONObject jSONObject = (JSONObject)response;
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("DeshboardDetail");
            // Both arrays are sized to the full response and indexed like serviceItems (active rows
            // only), so a grid position names the same item in all three.
            activity.serviceTitles = new String[jSONArray.length()];
            activity.serviceIcons = new String[jSONArray.length()];
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                if (jSONObject2.getString("Isactive").equalsIgnoreCase("True")) {
                    // Items are appended. This method does not clear serviceItems first.
                    activity.serviceItems.add(new DashboardItem(jSONObject2.getString("Name"), jSONObject2.getString("Icon")));
                    activity.serviceTitles[activity.serviceItems.size() - 1] = jSONObject2.getString("Name");
                    activity.serviceIcons[activity.serviceItems.size() - 1] = "" + jSONObject2.getString("Icon");
                }
            }
            activity.dashboardAdapter = new DashboardAdapter2(activity, activity.serviceItems);
            activity.servicesRecycler.setAdapter(activity.dashboardAdapter);
            activity.dashboardAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // A JSON error leaves the arrays partly filled and keeps whatever adapter the list had
            // before.
            e.printStackTrace();
            Toast.makeText(activity, "Deshboard_Data_Distributer_Get", Toast.LENGTH_SHORT).show();
        }
    }
}
