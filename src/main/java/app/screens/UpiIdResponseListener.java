/*
 * Reads the History array from the reply and copies UPI_ID and UPI_Name from each entry into
 * AddMoneyFragment. Each entry overwrites the one before, so the last entry that parses fully
 * decides the final values. Spaces in both values are replaced with %20 before they are stored.
 */
package app.screens;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpiIdResponseListener implements Response.Listener<String> {
    public final AddMoneyFragment owner;

    public UpiIdResponseListener(AddMoneyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean status = jsonObject.getString("Status").equalsIgnoreCase("True");
            JSONArray upiDetailArray = jsonObject.getJSONArray("History");
            // An empty History array leaves upiId and upiName as they were.
            if (upiDetailArray.length() != 0) {
                for (int i = 0; i < upiDetailArray.length(); i++) {
                    try {
                        JSONObject entry = upiDetailArray.getJSONObject(i);
                        owner.upiId = entry.getString("UPI_ID");
                        owner.upiName = entry.getString("UPI_Name");

                        // Only spaces are encoded; for example, "my shop" becomes "my%20shop", and
                        // other characters are kept as they are.
                        owner.upiId = owner.upiId.replaceAll(" ", "%20");
                        owner.upiName = owner.upiName.replaceAll(" ", "%20");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            // A missing Status or History key, or a reply that is not JSON, ends here and shows a
            // fixed toast.
            e.printStackTrace();
            Toast.makeText(owner.getContext(), "Get_UPI_ID", Toast.LENGTH_SHORT).show();
        }
    }
}
