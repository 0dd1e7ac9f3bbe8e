package app.screens;

import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillerListListener implements c.b.b.p.b_2 {
    public final BillPayScreen fragment;

    public BillerListListener(BillPayScreen fragment) {
        this.fragment = fragment;
    }

    // Fills the biller spinner and keeps each biller's input parameters and their count
    @Override
    public void a(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;

            if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                JSONArray historyArray = jsonObject.getJSONArray("History");
                if (historyArray.length() != 0) {
                    fragment.providerNames = new String[historyArray.length()];
                    fragment.boardCodes = new String[historyArray.length()];
                    fragment.fieldDefinitions = new String[historyArray.length()];
                    fragment.providerTypes = new String[historyArray.length()];
                    for (int i = 0; i < historyArray.length(); i++) {
                        JSONObject object = historyArray.getJSONObject(i);
                        fragment.providerNames[i] = object.getString("biller_name");
                        fragment.boardCodes[i] = object.getString("biller_id");
                        fragment.fieldDefinitions[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters"));
                        fragment.providerTypes[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters").length());
                    }
                    fragment.billerSpinner.setAdapter(new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.providerNames));
                    fragment.billerSpinner.setTitle("Select Operator");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
