/*
 * Fills BroadbandBillFragment's provider spinner from the biller list reply. For each biller it
 * keeps the input parameter array as JSON text and the number of those parameters, all in arrays
 * indexed like the spinner.
 */
package app.screens;

import android.widget.ArrayAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadbandResponseListener implements Response.Listener<JSONObject> {
    public final BroadbandBillFragment fragment;

    public BroadbandResponseListener(BroadbandBillFragment fragment) {
        this.fragment = fragment;
    }

    // Fills the provider spinner and keeps each biller's input fields and their count
    @Override
    public void onResponse(JSONObject response) {
        // The screen has gone before its list came: nothing to fill
        if (!fragment.isAdded()) {
            return;
        }
        try {
            // A status other than "True", an empty History or a JSON error leaves the earlier
            // arrays and adapter unchanged.
            if (response.getString("Status").equalsIgnoreCase("True")) {
                JSONArray historyArray = response.getJSONArray("History");
                if (historyArray.length() != 0) {
                    // Unlike the electricity operator list there is no placeholder entry: index i
                    // is biller i and spinner position i.
                    fragment.providerNames = new String[historyArray.length()];
                    fragment.boardCodes = new String[historyArray.length()];
                    fragment.fieldsJson = new String[historyArray.length()];
                    fragment.billTypes = new String[historyArray.length()];
                    for (int i = 0; i < historyArray.length(); i++) {
                        JSONObject object = historyArray.getJSONObject(i);
                        fragment.providerNames[i] = object.getString("biller_name");
                        fragment.boardCodes[i] = object.getString("biller_id");
                        // The whole parameter array is kept as JSON text, not only the first field
                        // name.
                        fragment.fieldsJson[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters"));
                        // The count is kept as text; for example, a biller with two input
                        // parameters stores "2".
                        fragment.billTypes[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters").length());
                    }
                    fragment.providerSpinner.setAdapter(new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.providerNames));
                    fragment.providerSpinner.setTitle("Select Operator");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
