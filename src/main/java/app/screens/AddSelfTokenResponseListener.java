/*
 * Handles the server reply to an add-token request from AddSelfTokenFragment. It reads Status and
 * Message from the first element of the array. On "True" in any case it shows a success dialog,
 * clears the fragment's tokenCount and input, and refreshes the home header. On "False" it shows
 * the message in an error dialog.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.dialogs.AppUtils;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSelfTokenResponseListener implements Response.Listener<JSONArray> {

    public final AddSelfTokenFragment owner;
    public final ProgressDialog progressDialog;

    public AddSelfTokenResponseListener(AddSelfTokenFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // An empty array, or a missing Status or Message key, throws JSONException and goes to
            // the catch block.
            JSONObject jsonObject = response.getJSONObject(0);

            String status = jsonObject.getString("Status");
            String message = jsonObject.getString("Message");

            if (status.equalsIgnoreCase("True"))
            {
                progressDialog.dismiss();
                AppUtils.showSuccessDialog(owner.getActivity(), message);
                // Clearing both the field and the input means the next proceed starts from an
                // empty count.
                owner.tokenCount = "";
                owner.tokenInput.setText("");
                AppUtils.refreshHomeHeader(owner.getActivity());
            }
            else if (status.equalsIgnoreCase("False"))
            {
                progressDialog.dismiss();
                AppUtils.showErrorDialog(owner.getActivity(), message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            // On a parse failure the loader is closed and a fixed toast text is shown in place of
            // the server message.
            Toast.makeText(owner.getContext(), "Add_self_token_amount_method", Toast.LENGTH_SHORT).show();
        }
    }
}
