/*
 * Serves as both the success and the failure listener of ProfileFragment's change-password
 * request, so one object is passed for both. Each path dismisses the same progress dialog before
 * doing anything else.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/** The answer to the profile's change-password request: [{Status, Message}]. */
public class ProfilePasswordListener implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final ProfileFragment fragment;
    public final ProgressDialog progressDialog;

    public ProfilePasswordListener(ProfileFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Dismissed before parsing, so the loader closes even when the reply cannot be read.
        progressDialog.dismiss();
        try {
            JSONObject object = response.getJSONObject(0);
            // Only a "True" status, in any case, closes the change-password dialog. On any other
            // status the dialog stays open and the server's Message is shown over it.
            if (object.getString("Status").equalsIgnoreCase("True")) {
                fragment.changePassDialog.dismiss();
                AppUtils.showSuccess(fragment.getActivity(), object.getString("Message"));
            } else {
                AppUtils.showError(fragment.getActivity(), object.getString("Message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached on an empty array, a non-object first element or a missing Status or Message
            // key. Only this fixed toast is shown, not the server text.
            Toast.makeText(fragment.getActivity(), "changePass_method", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getActivity(), "**changePass**", Toast.LENGTH_SHORT).show();
    }
}
