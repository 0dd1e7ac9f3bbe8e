/*
 * Parses the mobile recharge reply, sent as text, as a JSON array and reacts to its first object's
 * Status. The dialog closes first. "True" shows the Message in a success dialog, and "Pending"
 * shows a fixed pending text. Any other status shows the Message as an error and returns early, so
 * the clean-up after the branches never runs for it.
 */
package app.screens;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/** The mobile recharge reply [{Status, Message}]: True or Pending clear the form, anything else keeps it. */
public class RechargeResponseListener implements Response.Listener<String> {
    public final RechargeContainerFragment host;
    public final ProgressDialog progressDialog;

    public RechargeResponseListener(RechargeContainerFragment host, ProgressDialog progressDialog) {
        this.host = host;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        try {
            // An empty array, a non-array reply or a missing Status or Message key throws here.
            // That failure is only logged, and no dialog is shown.
            JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
            String status = jsonObject.getString("Status");
            String message = jsonObject.getString("Message");
            if (status.equalsIgnoreCase("True")) {
                AppUtils.showSuccessDialog(host.getActivity(), message);
            } else if (status.equalsIgnoreCase("Pending")) {
                AppUtils.showPendingDialog(host.getActivity(), "Recharge Done");
            } else {
                AppUtils.showErrorDialog(host.getActivity(), message);
                return;
            }
            // The plan amount is used up: the form's onResume would bring it back otherwise.
            AppUtils.savedAmount = "";
            // Runs only after True or Pending: the form's selections are cleared, then the account
            // data is refreshed.
            host.rechargeFragment.resetSelection();
            AppUtils.refreshAfterPayment(host.getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
