/*
 * Fills the city list of Movie_Select_LocationActivity from a Volley array response. Each element
 * gives a City and a ProviderId. They are stored in two parallel arrays on the activity, so index
 * i in cities matches index i in providerIds when a row is picked. The city names then back a
 * simple list adapter.
 */
package app.preview.callbacks;

import android.app.ProgressDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.dralatro.mahaesetu.activity.Movie_Select_LocationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class LocationListResponseHandler implements Response.Listener<JSONArray>
{
    // activity
    public final Movie_Select_LocationActivity locationActivity;

    // progressDialog
    public final ProgressDialog progressDialog;

    public LocationListResponseHandler(Movie_Select_LocationActivity activityRef, ProgressDialog pd)
    {
        locationActivity = activityRef;
        progressDialog = pd;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        // dismissing progressDialog
        progressDialog.dismiss();

        // creating cities array
        try
        {
            // The dialog is dismissed before parsing, so it closes even when the JSON is
            // malformed. Both arrays are sized from the response, so an empty array gives an empty
            // list.
            locationActivity.cities = new String[response.length()];
            locationActivity.providerIds = new String[response.length()];

            for (int i = 0; i < response.length(); i++)
            {
                // If an element lacks City or ProviderId, the loop stops with JSONException. The
                // new arrays stay partly null, and no adapter is set.
                JSONObject location = response.getJSONObject(i);
                locationActivity.cities[i] = location.getString("City");
                locationActivity.providerIds[i] = location.getString("ProviderId");
            }

            // Array Adapter for CityList
            locationActivity.cityAdapter = new ArrayAdapter<String>(locationActivity, android.R.layout.simple_list_item_1, locationActivity.cities);
            locationActivity.cityListView.setAdapter(locationActivity.cityAdapter);
            locationActivity.cityAdapter.notifyDataSetChanged();
        }
        catch (JSONException je)
        {
            je.printStackTrace();
        }
    }
}
