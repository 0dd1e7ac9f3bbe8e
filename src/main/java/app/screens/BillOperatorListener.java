/*
 * Fills BillPaymentFragment's operator spinner from the provider list reply, building three
 * parallel arrays that the fragment indexes by spinner position.
 */
package app.screens;

import android.widget.ArrayAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillOperatorListener implements Response.Listener<JSONObject> {
    public final BillPaymentFragment fragment;

    public BillOperatorListener(BillPaymentFragment fragment) {
        this.fragment = fragment;
    }

    // Lists the operators after the "Select Operator" line, with the name of each one's consumer number field
    @Override
    public void onResponse(JSONObject response) {
        // The screen has gone before its list came: nothing to fill
        if (!fragment.isAdded()) {
            return;
        }
        try {
            // Any status other than "True", or a JSON error, leaves the earlier arrays and adapter
            // as they were.
            if (response.getString("Status").equalsIgnoreCase("True")) {
                JSONArray historyArray = response.getJSONArray("History");
                // One extra slot in each array keeps entry 0 for the placeholder, so biller i sits
                // at i+1: with 3 billers each array has 4 entries, and spinner position 2 is the
                // second biller.
                fragment.operatorNames = new String[historyArray.length() + 1];
                fragment.operatorCodes = new String[historyArray.length() + 1];
                fragment.fieldNames = new String[historyArray.length() + 1];
                fragment.operatorNames[0] = "Select Operator";
                fragment.operatorCodes[0] = "";
                fragment.fieldNames[0] = "";
                for (int i = 0; i < historyArray.length(); i++) {
                    JSONObject object = historyArray.getJSONObject(i);
                    fragment.operatorNames[i + 1] = object.getString("biller_name");
                    fragment.operatorCodes[i + 1] = object.getString("biller_id");
                    // Only the first input parameter's field_name is kept; the fragment uses it as
                    // the hint and error label for the consumer number.
                    fragment.fieldNames[i + 1] = object.getJSONArray("bill_details_input_parameters").getJSONObject(0).getString("field_name");
                }
                fragment.operatorSpinner.setAdapter(new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.operatorNames));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
