/*
 * Handles the broadband bill payment reply, a JSON array whose first object has Status and
 * Message. On "True", it refreshes after payment and hides the amount, customer name and due date
 * rows. It also empties the three inputs and resets the button label and billStatus before showing
 * Message as a success. Any other Status shows Message as an error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class PayBillResponseListener implements Response.Listener<JSONArray> {
    public final BroadbandBillFragment fragment;
    public final ProgressDialog progressDialog;

    public PayBillResponseListener(BroadbandBillFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    // A paid bill refreshes the balance and empties the form for the next bill
    @Override
    public void onResponse(final JSONArray array) {
        try {
            JSONObject object = array.getJSONObject(0);
            // Dismissed after the first object is read. If that read fails, the catch below
            // dismisses the dialog instead, so it closes either way.
            progressDialog.dismiss();
            if (object.getString("Status").equalsIgnoreCase("True")) {
                AppUtils.refreshAfterPayment(fragment.getActivity());
                fragment.amountLayout.setVisibility(View.GONE);
                fragment.customerNameLayout.setVisibility(View.GONE);
                fragment.dueDateLayout.setVisibility(View.GONE);
                fragment.field1Input.setText("");
                fragment.field2Input.setText("");
                fragment.field3Input.setText("");
                fragment.fetchButton.setText("Get Bill");
                fragment.billStatus = "";
                AppUtils.showSuccess(fragment.getActivity(), object.getString("Message"));
            } else {
                AppUtils.showError(fragment.getActivity(), object.getString("Message"));
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
