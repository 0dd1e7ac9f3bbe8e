/*
 * Handles the server reply to a DTH recharge request by closing the progress dialog, reading
 * Status and Message from the first object of a JSON array, and updating the DthRechargeFragment.
 * A True status shows success and resets the form to its starting state with the proceed button
 * shown. Pending shows a pending dialog and clears the operator, card and amount fields. Any other
 * status shows the message as an error and leaves the form as it is.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class DthRechargeResponseListener implements Response.Listener<String>
{
    public final  DthRechargeFragment parent;
    public final ProgressDialog progressDialog;

    public DthRechargeResponseListener(DthRechargeFragment parent, ProgressDialog progressDialog)
    {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response)
    {
        try {
            progressDialog.dismiss();

            // The reply must parse as a JSON array with at least one object; otherwise a
            // JSONException goes to the catch block.
            JSONArray jsonArray = new JSONArray(response);
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                String status = "", message = "";
                // getString throws when a key is absent, so a missing Status or Message ends in
                // the catch block rather than in an empty value.
                if (!jsonObject.getString("Status").equalsIgnoreCase(""))
                    status = jsonObject.getString("Status");

                if (!jsonObject.getString("Message").equalsIgnoreCase(""))
                    message = jsonObject.getString("Message");

                // The comparison ignores case, so True, true and TRUE all count as success.
                if (status.equalsIgnoreCase("True")) {
                    AppUtils.showSuccessDialog(parent.getActivity(), message);
                    parent.responseLayout.setVisibility(View.GONE);
                    parent.payButton.setVisibility(View.GONE);
                    parent.proceedButton.setVisibility(View.VISIBLE);
                    parent.amountLayout.setVisibility(View.GONE);
                    parent.providerView.setText("Select Operator");
                    parent.amountEdit.setText("");
                    parent.cardNumberEdit.setText("");
                    parent.consumerNumber = "";
                    parent.operatorCode = "";
                } else if (status.equalsIgnoreCase("Pending")) {
                    AppUtils.showPendingDialog(parent.getActivity(), "Recharge Done");
                    parent.providerView.setText("Select Operator");
                    parent.amountEdit.setText("");
                    parent.cardNumberEdit.setText("");
                    parent.consumerNumber = "";
                    parent.operatorCode = "";
                } else {
                    AppUtils.showErrorDialog(parent.getActivity(), message);
                    // a failed recharge keeps the entered amount
                    return;
                }
                // Only the True and Pending branches reach this line, so the stored amount is
                // cleared after both.
                parent.amount = "";

        } catch (JSONException e) {
            // A parse failure shows no dialog; only the stack trace is printed.
            progressDialog.dismiss();
            e.printStackTrace();
        }

    }
}
