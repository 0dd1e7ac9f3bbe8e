/*
 * Fills a fragment's bank spinner from a Volley JSON array reply. Each element's Bank_name goes
 * into the fragment's bankNames array behind a fixed prompt entry, and a parse failure shows a
 * short toast instead.
 */
package app.screens;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class BankListResponseListener implements Response.Listener<JSONArray> {
    public final BankFragment fragment;

    @Override
    public void onResponse(JSONArray response) {
        // The screen has gone before its list came: nothing to fill
        if (!fragment.isAdded()) {
            return;
        }
        try {
            // The array is one longer than the reply so index 0 holds the prompt; a reply of 3
            // banks gives 4 entries, with the banks at 1 to 3.
            fragment.bankNames =new String[response.length() + 1];
            fragment.bankNames[0] = "Select From Bank";
            // An empty reply still replaces bankNames with the prompt alone, but the spinner keeps
            // whatever adapter it had.
            if (response.length() != 0) {
                for (int i = 0; i < response.length(); i++) {
                    fragment.bankNames[i + 1] = response.getJSONObject(i).getString("Bank_name");
                }
                fragment.bankSpinner.setAdapter(new ArrayAdapter<String>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.bankNames));
                fragment.bankSpinner.setTitle("Select From Bank");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "Get_From_bank_list", Toast.LENGTH_SHORT).show();
        }
    }

    public BankListResponseListener(BankFragment fragment) {
        this.fragment = fragment;
    }
}
