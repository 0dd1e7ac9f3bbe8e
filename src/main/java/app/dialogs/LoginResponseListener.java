/*
 * Handles the login reply, an array whose first object carries Status. On True it copies the
 * non-empty profile fields into AppUtils statics and mirrors them into the session aliases. It
 * then clears the pending values and the password, writes the profile to preferences, stores
 * tracking settings, and opens the screen for the member's role. Otherwise it shows the server
 * Message, and for the another-device message it also wipes the stored login and returns to the
 * splash. The activity must be a FirstActivity, since both paths cast to it.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<JSONArray> {
    public final ProgressDialog dialog;
    public final SharedPreferences preferences;
    public final Activity activity;

    public LoginResponseListener(ProgressDialog dialog, SharedPreferences preferences, Activity activity) {
        this.dialog = dialog;
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray data) {
        try {
            // The dialog is closed before parsing, so it goes away for every status.
            dialog.dismiss();

            // An empty array throws here and goes to the catch with nothing stored.
            JSONObject object = data.getJSONObject(0);
            String status = object.getString("Status");

            if (status.equalsIgnoreCase("True")) {
                // Details get successfully
                // Set data to object class
                if (!object.getString("Name").equalsIgnoreCase("")) {
                    // A field is copied only when non-empty, so an empty value keeps what AppUtils
                    // held before. A missing key throws, leaving the fields copied before it set
                    // and skipping the rest.
                    AppUtils.memberName = object.getString("Name");
                }

                if (!object.getString("Member_Id").equalsIgnoreCase("")) {
                    AppUtils.memberId = object.getString("Member_Id");
                }

                if (!object.getString("Email_Id").equalsIgnoreCase("")) {
                    AppUtils.email = object.getString("Email_Id");
                }

                if (!object.getString("Mobile_Number").equalsIgnoreCase("")) {
                    AppUtils.mobileNumber = object.getString("Mobile_Number");
                }

                if (!object.getString("Member_Role").equalsIgnoreCase("")) {
                    // Member_Role fills both memberRole and roleName. roleName is what selects the
                    // screen at the end.
                    AppUtils.memberRole = object.getString("Member_Role");
                    AppUtils.roleName = object.getString("Member_Role");
                }

                if (!object.getString("Tpass").equalsIgnoreCase("")) {
                    AppUtils.transactionPassword = object.getString("Tpass");
                }

                if (!object.getString("Token_Key").equalsIgnoreCase("")) {
                    AppUtils.tokenKey = object.getString("Token_Key");
                }

                // The aliases are read after the copies, so they take the new values, or the older
                // ones when a field came back empty.
                AppUtils.name = AppUtils.memberName;
                AppUtils.id = AppUtils.memberId;
                AppUtils.phone = AppUtils.mobileNumber;
                // The old password is saved here before password is blanked below. Swapping these
                // steps would store an empty string.
                AppUtils.previousPassword = AppUtils.password;

                AppUtils.pendingPin = "";
                AppUtils.pendingOtp = "";
                AppUtils.pendingCode = "";

                AppUtils.password = "";

                // Each key is written through its own editor, and apply() saves asynchronously.
                preferences.edit().putString("name", AppUtils.name).apply();
                preferences.edit().putString("id", AppUtils.id).apply();
                preferences.edit().putString("email", AppUtils.email).apply();
                preferences.edit().putString("phone", AppUtils.phone).apply();
                preferences.edit().putBoolean("isLogged", true).apply();

                // Tracking settings go to the file named by PREFS_NAME, which may differ from the
                // preferences passed in.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(AppUtils.PREFS_NAME, Activity.MODE_PRIVATE);
                // DEFAULT: currently not tracking
                sharedPreferences.getBoolean("currentlyTracking", false);
                // A missing Client_Id throws before apply(), so none of these three keys is saved,
                // although the profile keys above already were.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("id", AppUtils.id);
                editor.putString("clint_id", object.getString("Client_Id"));
                editor.putString("url", "https://tracker.example/api/location.aspx?");
                editor.apply();
                // Tracking is switched off on every successful login.
                AppUtils.trackingEnabled = false;

                // Open specified role activity
                ((FirstActivity) activity).openRoleActivity(AppUtils.roleName);
            } else {
                // Another device's session also clears the stored login; every message is shown.
                String msg = object.getString("Message");

                // Messages are compared ignoring case only, so the server text must otherwise
                // match exactly, spelling included.
                if (msg.equalsIgnoreCase("Transection Password Wrong")) {
                    AppUtils.showMessage(activity, msg);
                } else if (msg.equalsIgnoreCase("Member Id Already Login In Another Device Please Contact To Admin")) {
                    // Every stored login key is removed, including password, which this class
                    // never writes.
                    preferences.edit().remove("name").apply();
                    preferences.edit().remove("id").apply();
                    preferences.edit().remove("email").apply();
                    preferences.edit().remove("phone").apply();
                    preferences.edit().remove("password").apply();
                    preferences.edit().remove("isLogged").apply();
                    ((FirstActivity) activity).showSplash();
                    // AppUtils.loadingDialog is a shared static dialog separate from the dialog
                    // field. It must be non-null when this branch runs, or the call throws.
                    AppUtils.loadingDialog.dismiss();
                    AppUtils.showMessage(activity, msg);
                } else {
                    AppUtils.showMessage(activity, msg);
                }
            }
        } catch (JSONException e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }
}
