package app.screens;

import android.widget.ArrayAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillerListListener implements Response.Listener<JSONObject> {
    public final HathwayBillFragment fragment;

    public BillerListListener(HathwayBillFragment fragment) {
        this.fragment = fragment;
    }

    // Fills the biller spinner and keeps each biller's input parameters and their count
    @Override
    public void onResponse(JSONObject jsonObject) {
        // The screen has gone before its list came: nothing to fill
        if (!fragment.isAdded()) {
            return;
        }
        try {
            if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                JSONArray historyArray = jsonObject.getJSONArray("History");
                if (historyArray.length() != 0) {
                    fragment.BillerList = new String[historyArray.length()];
                    fragment.BillerCodes = new String[historyArray.length()];
                    fragment.field_definations = new String[historyArray.length()];
                    fragment.provider_types = new String[historyArray.length()];
                    for (int i = 0; i < historyArray.length(); i++) {
                        JSONObject object = historyArray.getJSONObject(i);
                        fragment.BillerList[i] = object.getString("biller_name");
                        fragment.BillerCodes[i] = object.getString("biller_id");
                        fragment.field_definations[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters"));
                        fragment.provider_types[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters").length());
                    }
                    fragment.Sp.setAdapter(new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.BillerList));
                    fragment.Sp.setTitle("Select Operator");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
