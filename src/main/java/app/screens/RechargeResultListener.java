/*
 * Handles the reply to a recharge request on the dashboard. It closes the dialog, parses the first
 * object of a JSON array and sets the host's status and message from it. "True" shows the message
 * as a success and refreshes the host's refreshTarget. "Pending" shows a fixed info text and also
 * refreshes. Any other status, including an empty one, shows the message as an error.
 */
package app.screens;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class RechargeResultListener implements Response.Listener<String>
{
    public final DashboardFragment host;
    public final ProgressDialog dialog;

    public RechargeResultListener(final DashboardFragment host, final ProgressDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final String response) {
        try {
            this.dialog.dismiss();
            final JSONObject result = new JSONArray(response).getJSONObject(0);
            // An empty status or message is taken as empty, not as a previous response's value.
            this.host.status = "";
            this.host.message = "";
            if (!result.getString("Status").equalsIgnoreCase("")) {
                this.host.status = result.getString("Status");
            }
            if (!result.getString("Message").equalsIgnoreCase("")) {
                this.host.message = result.getString("Message");
            }
            // Checks ignore case, and "True" is tested before "Pending". Each branch returns after
            // its refresh, so the error below is reached only for other values.
            if (this.host.status.equalsIgnoreCase("True")) {
                AppUtils.showSuccess(this.host.getActivity(), this.host.message);
                this.host.refreshTarget.refresh();
                return;
            }
            if (this.host.status.equalsIgnoreCase("Pending")) {
                // Pending shows a fixed text rather than the reply's message.
                AppUtils.showInfo(this.host.getActivity(), "Recharge Done");
                this.host.refreshTarget.refresh();
                return;
            }
            // With an empty Message this shows an empty error text, because message was reset
            // above.
            AppUtils.showError(this.host.getActivity(), this.host.message);
        }
        catch (JSONException ex) {
            this.dialog.dismiss();
            // Parse errors are only logged, so no message is shown and no refresh happens.
            ex.printStackTrace();
        }
    }
}
