/*
 * Fills the home screen's wallet balance and token total from the first object of a JSON array
 * reply. When Status is True (case ignored), both views get the server's strings as sent.
 * Otherwise the server's Message is toasted. A parse failure or a network error shows a fixed
 * toast and leaves the views unchanged.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The distributor home's wallet balance and token total: [{Status, Message, Wallet_Balance, Total_Token}]. */
public final class DashboardDataListener implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final Activity activity;
    public final TextView balanceText, tokenText;

    public DashboardDataListener(Activity activity, TextView balanceText, TextView tokenText) {
        this.activity = activity;
        this.balanceText = balanceText;
        this.tokenText = tokenText;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // Only element 0 is read; an empty array throws JSONException and lands in the catch.
            JSONObject object = response.getJSONObject(0);
            if (object.getString("Status").equalsIgnoreCase("True")) {
                // The balance is shown after the rupee sign and a space, so "1500.00" becomes "₹
                // 1500.00".
                balanceText.setText("\u20B9 " + object.getString("Wallet_Balance"));
                tokenText.setText(object.getString("Total_Token"));
            } else {
                Toast.makeText(activity, object.getString("Message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Dashboard_Data_Distributer_Get", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "**Dashboard_Data_Distributer_Get**", Toast.LENGTH_SHORT).show();
    }
}
