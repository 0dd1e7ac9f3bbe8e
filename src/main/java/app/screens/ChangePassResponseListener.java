/*
 * Parses the change-password reply, a JSON array string whose first object holds Status and
 * Message. The dialog is dismissed before parsing. On True the message is shown as success and a
 * LogoutRunnable is posted to run two seconds later; otherwise the message is shown as an error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.os.Handler;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class ChangePassResponseListener implements Response.Listener<String> {
    public final ChangePassFragment fragment;
    public final ProgressDialog progressDialog;

    public ChangePassResponseListener(ChangePassFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        String status = "";
        String message = "";
        JSONArray array;
        JSONObject object;
        // Dismissed before parsing, so it closes even when the body is malformed.
        progressDialog.dismiss();
        try {
            array = new JSONArray(response);
            object = array.getJSONObject(0);

            if (!object.getString("Status").equalsIgnoreCase("")) {
                status = object.getString("Status");
            }
            if (!object.getString("Message").equalsIgnoreCase("")) {
                message = object.getString("Message");
            }
            if (status.equalsIgnoreCase("True")) {
                AppUtils.showSuccess(fragment.getActivity(), message);
                // Handler() binds to the calling thread's looper, the main thread for Volley
                // callbacks, so the logout runs there 2000 ms after the success dialog appears.
                new Handler().postDelayed(new LogoutRunnable(this), 2000);
            } else {
                AppUtils.showError(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            // A parse failure is only logged, and no dialog or logout follows.
            e.printStackTrace();
        }
    }
}
