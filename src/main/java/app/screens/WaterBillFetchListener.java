/*
 * Handles the bill-fetch reply for WaterBillFragment, reading only the first object of the array.
 * When its Status is True, the screen switches to its second state: the customer, due date and
 * amount fields are revealed and filled, and the amount and request id are kept on the fragment.
 * Any other status shows the server's Message through AppUtils.showError. The loader is dismissed
 * on every way out.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import app.dialogs.AppUtils;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterBillFetchListener implements Response.Listener<JSONArray> {
    public final WaterBillFragment billScreen;
    public final ProgressDialog progressDialog;

    public WaterBillFetchListener(WaterBillFragment billScreen, ProgressDialog progressDialog) {
        this.billScreen = billScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(final JSONArray array) {
        try {
            // An empty array throws here and ends in the catch, which only dismisses the loader.
            JSONObject object = array.getJSONObject(0);
            String status = "";
            String message = "";
            if (!object.getString("Status").equalsIgnoreCase(""))
                status = object.getString("Status");
            if (status.equalsIgnoreCase("True")) {
                // Changes the fragment's billState and relabels the button as the pay step.
                billScreen.billState = "Second_time";
                billScreen.getBillButton.setText("Proceed to Pay Bill");
                billScreen.customerNameLayout.setVisibility(View.VISIBLE);
                billScreen.dueDateLayout.setVisibility(View.VISIBLE);
                billScreen.amountLayout.setVisibility(View.VISIBLE);
                // Each field is set only when its value is non-empty, so an empty value keeps what
                // the field already held.
                if (!object.getString("Name").equalsIgnoreCase(""))
                    billScreen.nameInput.setText(object.getString("Name"));
                if (!object.getString("Bill_Due_Date").equalsIgnoreCase(""))
                    billScreen.dateInput.setText(object.getString("Bill_Due_Date"));
                if (!object.getString("Bill_Amount").equalsIgnoreCase(""))
                    billScreen.amountInput.setText(object.getString("Bill_Amount"));
                // billAmount and requestId are kept as strings on the fragment; an empty value
                // keeps the earlier one.
                if (!object.getString("Bill_Amount").equalsIgnoreCase(""))
                    billScreen.billAmount = object.getString("Bill_Amount");
                if (!object.getString("Request_id").equalsIgnoreCase(""))
                    billScreen.requestId = object.getString("Request_id");
                progressDialog.dismiss();
            } else {
                progressDialog.dismiss();
                // With no Message, the error is shown with an empty string.
                if (!object.getString("Message").equalsIgnoreCase(""))
                    message = object.getString("Message");
                AppUtils.showError(billScreen.getActivity(), message);
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
