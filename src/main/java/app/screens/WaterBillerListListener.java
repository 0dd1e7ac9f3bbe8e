/*
 * Fills WaterBillFragment's biller spinner from the biller-list reply. For Status True with a
 * non-empty History, it builds four arrays of the same length, where index i describes the biller
 * at spinner position i, and sets an adapter over the names. Any other reply leaves the arrays and
 * the spinner as they were.
 */
package app.screens;

import android.widget.ArrayAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterBillerListListener implements Response.Listener<JSONObject> {
    public final WaterBillFragment host;
    public WaterBillerListListener(WaterBillFragment host) {
        this.host = host;
    }
    @Override
    public void onResponse(JSONObject response) {
        // The screen has gone before its list came: nothing to fill
        if (!host.isAdded()) {
            return;
        }
        try {
            if (response.getString("Status").equalsIgnoreCase("True")){
                JSONArray historyArray = response.getJSONArray("History");
                if(historyArray.length()!=0){
                    host.providerNames = new String[historyArray.length()];
                    host.providerCodes = new String[historyArray.length()];
                    host.providerFields = new String[historyArray.length()];
                    host.providerTypes = new String[historyArray.length()];

                    for (int i=0;i<historyArray.length();i++){
                        JSONObject object = historyArray.getJSONObject(i);
                        host.providerNames[i] = object.getString("biller_name");
                        host.providerCodes[i] = object.getString("biller_id");
                        // providerFields keeps the input-parameter array as JSON text and
                        // providerTypes keeps its length as a string; an entry with two parameters
                        // gives "2".
                        host.providerFields[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters"));
                        host.providerTypes[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters").length());
                    }
                    // The adapter is built over providerNames, so spinner positions also index the
                    // other three arrays.
                    host.providerSpinner.setAdapter(new ArrayAdapter<String>(host.getContext(), android.R.layout.simple_spinner_dropdown_item, host.providerNames));
                    host.providerSpinner.setTitle("Select Operator");
                }

            }
        } catch (JSONException e) {
            // A parse failure partway through leaves the new arrays partly filled and the
            // spinner's old adapter in place.
            e.printStackTrace();
        }
    }
}
