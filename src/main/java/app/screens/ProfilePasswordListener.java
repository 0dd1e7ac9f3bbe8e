package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/** The answer to the profile's change-password request: [{Status, Message}]. */
public class ProfilePasswordListener implements c.b.b.p.b_2, c.b.b.p.a_2 {
    public final ProfileFragment fragment;
    public final ProgressDialog progressDialog;

    public ProfilePasswordListener(ProfileFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(Object response) {
        progressDialog.dismiss();
        try {
            JSONObject object = ((JSONArray) response).getJSONObject(0);
            if (object.getString("Status").equalsIgnoreCase("True")) {
                fragment.changePassDialog.dismiss();
                AppUtils.showSuccess(fragment.getActivity(), object.getString("Message"));
            } else {
                AppUtils.showError(fragment.getActivity(), object.getString("Message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "changePass_method", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(c.b.b.t error) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getActivity(), "**changePass**", Toast.LENGTH_SHORT).show();
    }
}
