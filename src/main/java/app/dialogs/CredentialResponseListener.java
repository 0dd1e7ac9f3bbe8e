package app.dialogs;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same flow as the T-PIN check's reply, but there is no dialog to dismiss. On True, the mobile is stored
 * and login completes with pin.
 */
public final class CredentialResponseListener implements Response.Listener<JSONArray> {
    public final String mobile;
    public final SharedPreferences preferences;
    public final Activity activity;
    public final String pin;

    public CredentialResponseListener(String mobile, SharedPreferences preferences, Activity activity, String pin) {
        this.mobile = mobile;
        this.preferences = preferences;
        this.activity = activity;
        this.pin = pin;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            JSONObject object = response.getJSONObject(0);
            String status = object.getString("Status");

            // The match ignores case. Anything other than True or False gets the generic error
            // toast.
            if (status.equalsIgnoreCase("True")) {
                // All details verified : complete login process
                AppUtils.phone = mobile;
                AppUtils.completeLogin(preferences, activity, pin);
            } else if (status.equalsIgnoreCase("False")) {
                // assign msg value
                String msg = "";
                // An empty Message still reaches showMessage. A missing Message key throws, and no
                // message is shown.
                if (!object.getString("Message").equalsIgnoreCase("")) {
                    msg = object.getString("Message");
                }
                // Show msg
                AppUtils.showMessage(activity, msg);
            } else {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
