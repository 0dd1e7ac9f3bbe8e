/*
 * Volley callback for a password change. When the first object's Status is True, it clears
 * AppUtils.newPassword and the shared password field and shows the server Message as a success
 * dialog. Any other status sends the Message to the error dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordChangeHandler implements Response.Listener<JSONArray> {
    public final ProgressDialog progressDialog;
    public final Activity activity;

    public PasswordChangeHandler(ProgressDialog progressDialog, Activity activity) {
        this.progressDialog = progressDialog;
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONArray response) {
        try {
            progressDialog.dismiss();
            JSONObject jsonObject = response.getJSONObject(0);
            // The fields are reset only on success, so a failed attempt keeps the typed password
            // in the input.
            if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                AppUtils.newPassword = "";
                AppUtils.passwordInput.setText("");
                String message = jsonObject.getString("Message");
                AppUtils.showSuccessDialog(activity, message);
            } else {
                String message = jsonObject.getString("Message");
                AppUtils.showErrorDialog(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }
}
