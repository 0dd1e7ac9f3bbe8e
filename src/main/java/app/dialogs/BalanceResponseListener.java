package app.dialogs;

import android.app.Activity;
import android.widget.Toast;

import com.dralatro.mahaesetu.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The member's wallet balance, [{Status, Message, Wallet_Balance}], shown on the retailer home. */
public final class BalanceResponseListener implements c.b.b.p.b_2<JSONArray>, c.b.b.p.a_2 {
    public final Activity activity;

    public BalanceResponseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONArray response) {
        try {
            JSONObject object = response.getJSONObject(0);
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
    public void a(c.b.b.t error) {
        Toast.makeText(activity, "**Balance**", Toast.LENGTH_SHORT).show();
    }
}
