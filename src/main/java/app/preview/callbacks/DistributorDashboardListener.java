/*
 * Builds the distributor dashboard from the DeshboardDetail array. Rows whose Isactive is True are
 * appended to activity.serviceItems, and their Name and Icon are stored at the matching position
 * in serviceTitles and serviceIcons. A new DistributorDashboardAdapter over serviceItems is then
 * attached to servicesRecycler. Any JSONException is printed and toasted, and no adapter is
 * attached in that case.
 */
package app.preview.callbacks;

import android.widget.Toast;

import app.adapters.DistributorDashboardAdapter;
import app.models.DashboardItem;
import com.android.volley.Response;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributorDashboardListener implements Response.Listener<JSONObject>
{

    public final MainDistributerActivity activity;

    public DistributorDashboardListener(MainDistributerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try {
            // A missing DeshboardDetail key throws before the arrays are replaced.
            JSONArray services = response.getJSONArray("DeshboardDetail");
            // Both arrays are sized to the full response and indexed like serviceItems (active rows
            // only), so a grid position names the same item in all three.
            activity.serviceTitles = new String[services.length()];
            activity.serviceIcons = new String[services.length()];
            for (int i = 0; i < services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                // The match is case-insensitive. Skipped rows leave nulls at the array tail: rows
                // A, B and C with B inactive give titles {A, C, null} when serviceItems starts
                // empty.
                if (service.getString("Isactive").equalsIgnoreCase("True")) {
                    activity.serviceItems.add(new DashboardItem(service.getString("Name"), service.getString("Icon")));
                    activity.serviceTitles[activity.serviceItems.size() - 1] = service.getString("Name");
                    activity.serviceIcons[activity.serviceItems.size() - 1] = service.getString("Icon");
                }
            }
            activity.dashboardAdapter = new DistributorDashboardAdapter(activity, activity.serviceItems);
            activity.servicesRecycler.setAdapter(activity.dashboardAdapter);
            activity.dashboardAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Deshboard_Data_Distributer_Get", Toast.LENGTH_SHORT).show();
        }
    }
}
