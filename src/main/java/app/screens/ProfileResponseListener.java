/*
 * Fills ProfileFragment's text views from the reply to the profile request. The progress dialog is
 * dismissed before parsing, so it closes on every reply, readable or not. A case-insensitive
 * "True" status copies eight fields into the views. Any other status shows the server's Message as
 * an error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/** Shows the distributor's profile from the first element of the answer. */
public class ProfileResponseListener implements Response.Listener<JSONArray> {
    public final ProfileFragment fragment;
    public final ProgressDialog progressDialog;

    public ProfileResponseListener(ProfileFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray array) {
        progressDialog.dismiss();
        try {
            JSONObject object = array.getJSONObject(0);
            // Each getString throws if its key is absent, so a missing key stops the copy part
            // way. Views set before it keep the new values, and the rest keep their old text.
            if (object.getString("Status").equalsIgnoreCase("True")) {
                fragment.tvName.setText(object.getString("Name"));
                fragment.tvEmail.setText(object.getString("Email_Id"));
                fragment.tvMobile.setText(object.getString("Mobile_Number"));
                fragment.tvAddress.setText(object.getString("Address"));
                fragment.tvLandmark.setText(object.getString("Land_Mark"));
                fragment.tvState.setText(object.getString("State"));
                fragment.tvCity.setText(object.getString("City"));
                fragment.tvPinCode.setText(object.getString("Pin_Code"));
            } else {
                AppUtils.showError(fragment.getActivity(), object.getString("Message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached on an empty array or any missing key. The user sees only this fixed toast.
            Toast.makeText(fragment.getActivity(), "Distributer_Profile_Get", Toast.LENGTH_SHORT).show();
        }
    }
}
