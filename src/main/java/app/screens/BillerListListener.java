/*
 * Handles the biller-list reply for a bill-payment screen. When Status is "True" and History is
 * non-empty, it rebuilds four parallel arrays on the fragment, one slot per biller at the same
 * index, and then binds the names to the provider spinner.
 */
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
    public void onResponse(JSONObject response) {
        // The screen has gone before its list came: nothing to fill
        if (!fragment.isAdded()) {
            return;
        }
        try {
            // Status is compared ignoring case, so "true" also passes. Any other value leaves the
            // fragment's arrays and spinner as they were.
            if (response.getString("Status").equalsIgnoreCase("True")) {
                JSONArray historyArray = response.getJSONArray("History");
                // An empty list keeps the earlier arrays and the spinner's previous adapter.
                if (historyArray.length() != 0) {
                    fragment.billerNames = new String[historyArray.length()];
                    fragment.billerCodes = new String[historyArray.length()];
                    fragment.fieldDefinitions = new String[historyArray.length()];
                    fragment.providerTypes = new String[historyArray.length()];
                    for (int i = 0; i < historyArray.length(); i++) {
                        JSONObject object = historyArray.getJSONObject(i);
                        fragment.billerNames[i] = object.getString("biller_name");
                        fragment.billerCodes[i] = object.getString("biller_id");
                        // The parameter array is stored as its JSON text. The next line stores its
                        // length as text, so a two-entry array gives "2".
                        fragment.fieldDefinitions[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters"));
                        fragment.providerTypes[i] = String.valueOf(object.getJSONArray("bill_details_input_parameters").length());
                    }
                    fragment.providerSpinner.setAdapter(new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.billerNames));
                    fragment.providerSpinner.setTitle("Select Operator");
                }
            }
        } catch (JSONException e) {
            // A bad entry at index k ends the loop. The arrays keep their new length, slots from k
            // on stay null, and no adapter is set.
            e.printStackTrace();
        }
    }
}
