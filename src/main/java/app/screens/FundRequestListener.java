/*
 * Handles the server reply to a BankFragment fund request. It closes the progress dialog and reads
 * Status and Message from the first object of the JSON array. A True status shows success and
 * resets every stored value, text field and spinner so the next request starts blank; any other
 * status shows the message as an error and keeps what was entered.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class FundRequestListener implements Response.Listener<JSONArray>
{
    public final BankFragment parent;
    public final ProgressDialog progressDialog;

    public FundRequestListener(BankFragment parent,
                        ProgressDialog progressDialog)
    {
        this.parent          = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        try {
            progressDialog.dismiss();
            JSONObject result = response.getJSONObject(0);
            // Both keys must be present; a missing one throws JSONException and takes the catch
            // path.
            final String status = result.getString("Status");
            final String message = result.getString("Message");
            if (status.equalsIgnoreCase("True")) {
                AppUtils.showSuccessDialog(parent.getActivity(), message);
                parent.bankName = "";
                parent.bankId = "";
                parent.paymentMode = "";
                parent.walletType = "";
                parent.amount = "";
                parent.referenceNumber = "";
                parent.remark = "";
                parent.amountEdit.setText("");
                parent.referenceEdit.setText("");
                parent.remarkEdit.setText("");
                parent.dateEdit.setText("");
                // Selection 0 puts each spinner back on its first entry.
                parent.bankSpinner.setSelection(0);
                parent.paymentModeSpinner.setSelection(0);
                parent.walletSpinner.setSelection(0);

            } else {
                AppUtils.showErrorDialog(parent.getActivity(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            // A fixed label is shown rather than the server message, since the reply could not be
            // read.
            Toast.makeText(parent.getContext(), "Fund_request", Toast.LENGTH_SHORT).show();
        }
    }
}
