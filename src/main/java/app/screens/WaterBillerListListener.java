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
    public void onResponse(JSONObject o) {
        // The screen has gone before its list came: nothing to fill
        if (!host.isAdded()) {
            return;
        }
        try {
            if (o.getString("Status").equalsIgnoreCase("True")){
                JSONArray jsonArray = o.getJSONArray("History");
                if(jsonArray.length()!=0){
                    host.providerNames = new String[jsonArray.length()];
                    host.providerCodes = new String[jsonArray.length()];
                    host.providerFields = new String[jsonArray.length()];
                    host.providerTypes = new String[jsonArray.length()];

                    for (int z=0;z<jsonArray.length();z++){
                        JSONObject obj = jsonArray.getJSONObject(z);
                        host.providerNames[z] = obj.getString("biller_name");
                        host.providerCodes[z] = obj.getString("biller_id");
                        host.providerFields[z] = String.valueOf(obj.getJSONArray("bill_details_input_parameters"));
                        host.providerTypes[z] = String.valueOf(obj.getJSONArray("bill_details_input_parameters").length());
                    }
                    host.providerSpinner.setAdapter(new ArrayAdapter<String>(host.getContext(), android.R.layout.simple_spinner_dropdown_item, host.providerNames));
                    host.providerSpinner.setTitle("Select Operator");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
