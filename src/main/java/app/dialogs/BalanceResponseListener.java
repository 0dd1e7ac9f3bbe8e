/*
 * Turns the balance answer into either the rupee amount on the retailer home or a toast. The same
 * class is registered as both the success and the error listener of loadBalance.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The member's wallet balance, [{Status, Message, Wallet_Balance}], shown on the retailer home. */
public final class BalanceResponseListener implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final Activity activity;

    public BalanceResponseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // Only the first element is read; an empty array throws a JSONException, which is
            // caught below.
            JSONObject object = response.getJSONObject(0);
            // Any Status other than "True" (case ignored) shows the server's Message. With "True",
            // only MainActivity is updated, so a Wallet_Balance of "250.00" is shown as "₹
            // 250.00", and on any other screen nothing changes.
            if (!object.getString("Status").equalsIgnoreCase("True")) {
                Toast.makeText(activity, object.getString("Message"), Toast.LENGTH_SHORT).show();
            } else if (activity instanceof MainActivity) {
                ((MainActivity) activity).walletBalanceText.setText("\u20B9 " + object.getString("Wallet_Balance"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed request shows a short toast with fixed text, not the error's details.
        Toast.makeText(activity, "**Balance**", Toast.LENGTH_SHORT).show();
    }
}
