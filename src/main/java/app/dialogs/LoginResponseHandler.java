/*
 * Volley callback for the login request. When the first object's Status is True, it copies the
 * member profile into static AppUtils fields, saves it to two SharedPreferences stores, dismisses
 * the shared login dialog and starts the home activity for the member's role. Any other status
 * shows the server Message in the error dialog. Every field is read with getString, so a missing
 * key throws JSONException and stops the sequence where it is, while the static and preference
 * writes already made stay in place.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.dralatro.mahaesetu.activity.MainActivity;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler implements Response.Listener<JSONArray> {
    public final ProgressDialog progressDialog;
    public final SharedPreferences prefs;
    public final String password;
    public final Activity activity;

    public LoginResponseHandler(ProgressDialog progressDialog, SharedPreferences prefs, String password, Activity activity) {
        this.progressDialog = progressDialog;
        this.prefs = prefs;
        this.password = password;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        progressDialog.dismiss();
        try {
            JSONObject object = response.getJSONObject(0);
            // Status is matched ignoring case, so "true" and "TRUE" also count as a successful
            // login.
            if (object.getString("Status").equalsIgnoreCase("True")) {
                AppUtils.memberName = object.getString("Name");
                AppUtils.memberId = object.getString("Member_Id");
                AppUtils.email = object.getString("Email_Id");
                AppUtils.mobileNumber = object.getString("Mobile_Number");
                // Tpass and Token_Key overwrite the stored values only when they are non-empty, so
                // a blank field keeps the value held before.
                if (!object.getString("Tpass").equalsIgnoreCase(""))
                    AppUtils.transactionPassword = object.getString("Tpass");
                if (!object.getString("Token_Key").equalsIgnoreCase(""))
                    AppUtils.tokenKey = object.getString("Token_Key");
                AppUtils.userName = AppUtils.memberName;
                AppUtils.userId = AppUtils.memberId;
                AppUtils.userPhone = AppUtils.mobileNumber;
                AppUtils.memberRole = object.getString("Member_Role");
                // currentValue must take pendingValue before the lines below clear pendingValue
                // and the cached name, code and amount.
                AppUtils.currentValue = AppUtils.pendingValue;
                AppUtils.cachedName = "";
                AppUtils.cachedCode = "";
                AppUtils.cachedAmount = "";
                AppUtils.pendingValue = "";
                //Save Data
                prefs.edit().putString("name", AppUtils.userName).apply();
                prefs.edit().putString("id", AppUtils.userId).apply();
                prefs.edit().putString("email", AppUtils.email).apply();
                prefs.edit().putString("phone", AppUtils.userPhone).apply();
                prefs.edit().putString("password", password).apply();
                prefs.edit().putBoolean("isLogged", true).apply();
                // A second store, named by AppUtils.PREFS_NAME, receives the id, the Client_Id and
                // a fixed endpoint in a single editor commit.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE);
                sharedPreferences.getBoolean("currentlyTracking", false);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("firstTimeLoadingApp", false);
                editor.putString("id",AppUtils.userId);
                editor.putString("clint_id",object.getString("Client_Id"));
                editor.putString("url", "https://portal.example/api/location.aspx?");
                editor.apply();
                // AppUtils.loginDialog must be non-null at this point, or the dismiss call throws.
                AppUtils.loginDialogShowing = false;
                AppUtils.loginDialog.dismiss();
                // Roles are matched ignoring case. Retailer opens MainActivity, while Distributor,
                // Master Distributor and State Head all open MainDistributerActivity. Any other
                // role starts nothing, even though the login dialog has already been dismissed.
                // CLEAR_TASK together with NEW_TASK makes the new activity the root of a fresh
                // task.
                if (object.getString("Member_Role").equalsIgnoreCase("Retailer")) {
                    Intent intent =
                            new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else if (object.getString("Member_Role").equalsIgnoreCase("Distributor")) {
                    Intent intent =
                            new Intent(activity, MainDistributerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else if (object.getString("Member_Role").equalsIgnoreCase("Master Distributor")) {
                    Intent intent =
                            new Intent(activity, MainDistributerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else if (object.getString("Member_Role").equalsIgnoreCase("State Head")) {
                    Intent intent =
                            new Intent(activity, MainDistributerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            } else {
                // On a failed login, no static field or preference has been written yet, so all of
                // them keep their earlier values.
                String message = object.getString("Message");
                AppUtils.showErrorDialog(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

}
