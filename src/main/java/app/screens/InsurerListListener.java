/*
 * Fills the insurer spinner of InsurancePremiumFragment from a Volley JSON reply. When Status is
 * "True", it copies each History entry's biller_name and biller_id into two arrays on the
 * fragment, then shows the names in the spinner. The two arrays share indexes, so the code at
 * position i belongs to the name at position i.
 */
package app.screens;

import android.widget.ArrayAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsurerListListener implements Response.Listener<JSONObject> {
    public final InsurancePremiumFragment fragment;

    public InsurerListListener(InsurancePremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The screen has gone before its list came: nothing to fill
        if (!fragment.isAdded()) {
            return;
        }
        try {
            if (response.getString("Status").equalsIgnoreCase("True")) {
                JSONArray historyArray = response.getJSONArray("History");
                // Both arrays are replaced rather than appended to, so their lengths always equal
                // the History length.
                fragment.insurerNames = new String[historyArray.length()];
                fragment.insurerCodes = new String[historyArray.length()];
                for (int i = 0; i < historyArray.length(); i++) {
                    JSONObject object = historyArray.getJSONObject(i);
                    fragment.insurerNames[i] = object.getString("biller_name");
                    fragment.insurerCodes[i] = object.getString("biller_id");
                }
                fragment.insurerSpinner.setAdapter(new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.insurerNames));
                fragment.insurerSpinner.setTitle("Select Insurer");
            }
        } catch (JSONException e) {
            // A missing key ends the loop early: entries read so far stay in the arrays, later
            // slots stay null, and the spinner keeps its earlier adapter.
            e.printStackTrace();
        }
    }
}
