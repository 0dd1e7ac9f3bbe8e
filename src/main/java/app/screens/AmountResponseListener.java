/*
 * Reads the first object of the reply. When Status is True (case ignored), the owner shows its
 * token confirm dialog with the server's Amount; otherwise an error dialog shows the server's
 * Message. A parse failure closes the loader and toasts a fixed label.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.dialogs.AppUtils;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmountResponseListener implements Response.Listener<JSONArray> {

    public final AddSelfTokenFragment owner;
    public final ProgressDialog progressDialog;

    public AmountResponseListener(AddSelfTokenFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray result) {
        try {
            JSONObject jsonObject = result.getJSONObject(0);
            String status = jsonObject.getString("Status");
            // Dismissed only after Status is read. If Status is missing, the catch dismisses the
            // loader instead, so it closes on either path.
            progressDialog.dismiss();
            if (status.equalsIgnoreCase("True")) {
                owner.showTokenConfirmDialog(owner.getActivity(), jsonObject.getString("Amount"));
            } else {
                AppUtils.showErrorDialog(owner.getActivity(), jsonObject.getString("Message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(owner.getContext(), "Get_self_token_amount_method", Toast.LENGTH_SHORT).show();
        }
    }
}
