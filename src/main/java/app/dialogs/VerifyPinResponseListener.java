/*
 * Handles the T-PIN check reply, an array whose first object carries Status. The progress dialog
 * closes before any parsing. True sets AppUtils.phone to mobile and passes the stored password to
 * AppUtils.completeLogin. False shows the server Message, and any other status shows the generic
 * error string.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply of the T-PIN check. On True, it stores mobile as the phone and completes login with password.
 */
public final class VerifyPinResponseListener implements Response.Listener<JSONArray> {
    public final ProgressDialog dialog;
    public final String mobile;
    public final SharedPreferences preferences;
    public final Activity activity;
    public final String password;

    public VerifyPinResponseListener(ProgressDialog dialog, String mobile, SharedPreferences preferences, Activity activity,
                                  String password) {
        this.dialog = dialog;
        this.mobile = mobile;
        this.preferences = preferences;
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onResponse(JSONArray data) {
        dialog.dismiss();

        try {
            // An empty array throws here and goes to the catch, with nothing stored.
            JSONObject object = data.getJSONObject(0);
            String status = object.getString("Status");

            if (status.equalsIgnoreCase("True")) {
                // All details verified : complete login process
                AppUtils.phone = mobile;
                AppUtils.completeLogin(preferences, activity, password);
            } else if (status.equalsIgnoreCase("False")) {
                // assign msg value
                String msg = "";
                // A missing Message key throws, so no message is shown. An empty Message still
                // reaches showMessage as an empty string.
                if (!object.getString("Message").equalsIgnoreCase("")) {
                    msg = object.getString("Message");
                }

                // Show msg
                AppUtils.showMessage(activity, msg);
            } else {
                // Any Status other than True or False, such as an empty string, ends here. The
                // earlier checks ignore case, so "TRUE" and "true" count as True.
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse error only prints the trace, because the dialog was already closed before
            // the try.
            e.printStackTrace();
        }
    }
}
