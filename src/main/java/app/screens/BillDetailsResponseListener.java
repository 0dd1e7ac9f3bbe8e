/*
 * Handles the bill fetch reply for the bill fragment, a JSON array whose first object carries the
 * result. On a True status it moves the screen to its pay step, showing name, due date and amount,
 * and stores the amount and request id on the fragment; otherwise it shows the server message as
 * an error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class BillDetailsResponseListener implements Response.Listener<JSONArray> {
    public final HathwayBillFragment fragment;
    public final ProgressDialog progressDialog;

    public BillDetailsResponseListener(HathwayBillFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray result) {
        // Both start empty, so an empty Status is not True and falls to the error branch, and an
        // empty Message gives an empty error text.
        String status = "";
        String message = "";
        try {

            JSONObject object = result.getJSONObject(0);

            if (!object.getString("Status").equalsIgnoreCase("")) {
                status = object.getString("Status");
            }

            if (status.equalsIgnoreCase("True")) {
                // Marks the bill as fetched, and the button text changes to match the next press.
                fragment.paymentState = "Second_time";

                fragment.getBillButton.setText("Proceed to Pay Bill");
                fragment.customerNameLayout.setVisibility(View.VISIBLE);
                fragment.dueDateLayout.setVisibility(View.VISIBLE);
                fragment.amountLayout.setVisibility(View.VISIBLE);

                if (!object.getString("Name").equalsIgnoreCase("")) {
                    fragment.nameEdit.setText(object.getString("Name"));
                }

                if (!object.getString("Bill_Due_Date").equalsIgnoreCase("")) {
                    fragment.dateEdit.setText(object.getString("Bill_Due_Date"));
                }

                if (!object.getString("Bill_Amount").equalsIgnoreCase("")) {
                    fragment.amountEdit.setText(object.getString("Bill_Amount"));
                }

                // Bill_Amount is read a second time, into billAmount on the fragment; an empty
                // value leaves the previous amount in place.
                if (!object.getString("Bill_Amount").equalsIgnoreCase("")) {
                    fragment.billAmount = object.getString("Bill_Amount");
                }
                // An empty Request_id leaves the previously stored id unchanged.
                if (!object.getString("Request_id").equalsIgnoreCase("")) {
                    fragment.requestId = object.getString("Request_id");
                }
                // Dismissed only after every field is set; a missing key jumps to the catch, which
                // dismisses it instead.
                progressDialog.dismiss();
            }
            else {
                progressDialog.dismiss();
                if (!object.getString("Message").equalsIgnoreCase("")) {
                    message = object.getString("Message");
                }

                AppUtils.showError(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            // No message is shown for a malformed reply; only the stack trace is printed.
            progressDialog.dismiss();
            e.printStackTrace();
        }

    }
}
