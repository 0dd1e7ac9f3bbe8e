/*
 * Fills the dashboard grid from the "DeshboardDetail" array of a JSON reply. Each active entry
 * becomes a GridItem in the fragment's items list and fills menuNames and menuIcons at its own
 * index. A new DashboardAdapter over items is then attached to one of five recyclers, chosen by
 * AppUtils.dashboardLayout.
 */
package app.screens;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.DashboardAdapter;
import app.dialogs.AppUtils;
import app.models.GridItem;

public class DashboardResponseListener implements Response.Listener<JSONObject> {

    public final DashboardFragment dashboardFragment;

    public DashboardResponseListener(DashboardFragment dashboardFragment) {
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public void onResponse(JSONObject response) {


        JSONArray dashboardArray = null;

        try {

            dashboardArray = response.getJSONArray("DeshboardDetail");
            // Both arrays take the full array length, but only active entries fill their slot, so
            // slots of inactive entries stay null; with entry 1 inactive, menuNames[1] is null.
            dashboardFragment.menuNames = new String[dashboardArray.length()];
            dashboardFragment.menuIcons = new String[dashboardArray.length()];

            for (int i = 0; i < dashboardArray.length(); i++) {
                JSONObject entry = dashboardArray.getJSONObject(i);

                if (entry.getString("Isactive").equalsIgnoreCase("True")) {

                    GridItem item = new GridItem(entry.getString("Name"),entry.getString("Icon"));
                    // items is appended to and never cleared here, so a second reply adds to the
                    // earlier items.
                    dashboardFragment.items.add(item);

                    dashboardFragment.menuNames[i] = entry.getString("Name");
                    dashboardFragment.menuIcons[i] = "" + entry.getString("Icon");
                }
            }



            dashboardFragment.adapter = new DashboardAdapter(dashboardFragment.getActivity(), dashboardFragment.items);


            // Values "1" to "5" pick the recycler; any other value builds the adapter but attaches
            // it nowhere.
            if(AppUtils.dashboardLayout.equalsIgnoreCase("1")){
                dashboardFragment.firstServiceRecycler.setAdapter(dashboardFragment.adapter);
                dashboardFragment.adapter.notifyDataSetChanged();
            }
            else if(AppUtils.dashboardLayout.equalsIgnoreCase("2")){
                dashboardFragment.secondServiceRecycler.setAdapter(dashboardFragment.adapter);
                dashboardFragment.adapter.notifyDataSetChanged();
            }
            else if(AppUtils.dashboardLayout.equalsIgnoreCase("3")){
                dashboardFragment.thirdServiceRecycler.setAdapter(dashboardFragment.adapter);
                dashboardFragment.adapter.notifyDataSetChanged();
            }
            else if(AppUtils.dashboardLayout.equalsIgnoreCase("4")){
                dashboardFragment.fourthServiceRecycler.setAdapter(dashboardFragment.adapter);
                dashboardFragment.adapter.notifyDataSetChanged();
            }
            else if(AppUtils.dashboardLayout.equalsIgnoreCase("5")){
                dashboardFragment.fifthServiceRecycler.setAdapter(dashboardFragment.adapter);
                dashboardFragment.adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // A missing key or a non-array value stops parsing; items added before that point stay
            // in the list and no adapter is attached.
            e.printStackTrace();
        }
    }


}
