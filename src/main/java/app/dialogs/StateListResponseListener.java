/*
 * Parses the state list reply, which arrives as a raw string. It reads details.result and appends
 * each entry's state_name and state_code to the activity's two parallel lists. It then binds the
 * names to the state spinner through a new ArrayAdapter. The activity must be a
 * Member_Register_Money_Transfer_Activity.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.dralatro.mahaesetu.activity.Member_Register_Money_Transfer_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StateListResponseListener implements Response.Listener<String> {
    public final Activity activity;

    public StateListResponseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Invalid JSON, or a missing details or result key, throws to the outer catch, so the
            // spinner is not bound.
            JSONObject jsonObject = new JSONObject(response);
            JSONObject details = jsonObject.getJSONObject("details");
            JSONArray resultArray = details.getJSONArray("result");

            // Process the result array
            for (int i = 0; i < resultArray.length(); i++) {
                // Each entry is parsed on its own, so one bad entry is skipped and the rest are
                // still added.
                try {
                    JSONObject stateObject = resultArray.getJSONObject(i);
                    String stateName = stateObject.getString("state_name");
                    // If state_code is missing, the entry throws before either list grows, which
                    // keeps names and codes aligned by index.
                    String stateCode = stateObject.getString("state_code");

                    // Save state details to lists
                    ((Member_Register_Money_Transfer_Activity) activity).stateNames.add(stateName);
                    ((Member_Register_Money_Transfer_Activity) activity).stateCodes.add(stateCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Set state names to spinner
            ((Member_Register_Money_Transfer_Activity) activity).stateSpinner
                    .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,
                            ((Member_Register_Money_Transfer_Activity) activity).stateNames));
        } catch (JSONException e) {
            // An outer failure leaves both lists and the spinner unchanged.
            e.printStackTrace();
        }
    }
}
