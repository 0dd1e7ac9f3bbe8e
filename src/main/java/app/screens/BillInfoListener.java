/*
 * Handles the reply to a bill fetch: it shows the customer name, amount and due date, and stores
 * the amount and reference on BillPaymentFragment for its next click.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class BillInfoListener implements Response.Listener<JSONArray> {
    public final BillPaymentFragment fragment;
    public final ProgressDialog progressDialog;

    public BillInfoListener(BillPaymentFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    // Shows the fetched bill; its reference turns the button into the pay step
    @Override
    public void onResponse(final JSONArray array) {
        try {
            // An empty array makes getJSONObject throw, which lands in the catch and still closes
            // the loader.
            JSONObject object = array.getJSONObject(0);
            progressDialog.dismiss();
            // Status is compared case-insensitively; anything but "True" shows the server's
            // Message and leaves billReference empty, so the fragment stays in the fetch step.
            if (object.getString("Status").equalsIgnoreCase("True")) {
                fragment.customerNameText.setText(object.getString("Name"));
                fragment.billAmountText.setText(object.getString("Bill_Amount"));
                fragment.dueDateText.setText(object.getString("Bill_Due_Date"));
                // Kept as text; BillPaymentFragment.onClick parses it to refuse a zero or negative
                // amount.
                fragment.billAmount = object.getString("Bill_Amount");
                fragment.billReference = object.getString("Request_id");
                fragment.billInfoLayout.setVisibility(View.VISIBLE);
                fragment.customerNameLayout.setVisibility(View.VISIBLE);
                fragment.billAmountLayout.setVisibility(View.VISIBLE);
                fragment.dueDateLayout.setVisibility(View.VISIBLE);
                fragment.getBillButton.setText("Proceed to Pay Bill");
            } else {
                AppUtils.showError(fragment.getActivity(), object.getString("Message"));
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
