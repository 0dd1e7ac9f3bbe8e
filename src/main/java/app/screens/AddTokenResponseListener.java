/*
 * Reads the add-token reply, a JSON array whose first object carries Status and Message, and acts
 * on the fragment. On success it clears the held token values and the input, refreshes the tokens
 * and hides the keyboard; on failure it shows the message as an error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class AddTokenResponseListener implements Response.Listener<JSONArray> {
    public final AddTokenFragment fragment;
    public final ProgressDialog progressDialog;

    public AddTokenResponseListener(AddTokenFragment fragment, ProgressDialog progressDialog) {

        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray result) {
        try {
            JSONObject object = result.getJSONObject(0);
            String status = object.getString("Status");
            String message = object.getString("Message");

            // Status is compared case-insensitively, and only True and False are handled; for any
            // other value neither branch runs and the dialog is not dismissed here.
            if (status.equalsIgnoreCase("True")) {
                progressDialog.dismiss();
                AppUtils.showSuccess(fragment.getActivity(), message);

                // Both held values are reset so the next add starts empty, before refreshTokens
                // reloads the list.
                fragment.tokenNumber = "";
                fragment.tokenAmount = "";

                fragment.tokenInput.setText("");

                fragment.refreshTokens();


                AppUtils.hideKeyboard(fragment.getActivity());

            } else if (status.equalsIgnoreCase("False")) {
                progressDialog.dismiss();
                AppUtils.showError(fragment.getActivity(), message);

            }
        } catch (JSONException e) {
            // An empty array or a missing key lands here, since getJSONObject(0) and getString
            // throw JSONException, and the loader is still dismissed.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(fragment.getContext(), "Add_token_method", Toast.LENGTH_SHORT).show();
        }
    }
}
