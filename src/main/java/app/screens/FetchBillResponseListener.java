/*
 * Handles the bill fetch reply for BroadbandBillFragment. On a True status, it shows name, due
 * date and amount and sets the fragment's billStatus to "Second_time" so the next click pays. On
 * any other status, it shows the reply's Message as an error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class FetchBillResponseListener implements Response.Listener<JSONArray> {
    public final BroadbandBillFragment fragment;
    public final ProgressDialog progressDialog;

    public FetchBillResponseListener(BroadbandBillFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    // Shows the fetched bill and turns the button into the pay step
    @Override
    public void onResponse(final JSONArray array) {
        try {
            // The first element is read before the dialog is dismissed, so an empty array throws
            // into the catch, which dismisses it instead.
            JSONObject object = array.getJSONObject(0);
            progressDialog.dismiss();
            if (object.getString("Status").equalsIgnoreCase("True")) {
                fragment.billStatus = "Second_time";
                fragment.fetchButton.setText("Proceed to Pay Bill");
                fragment.customerNameLayout.setVisibility(View.VISIBLE);
                fragment.dueDateLayout.setVisibility(View.VISIBLE);
                fragment.amountLayout.setVisibility(View.VISIBLE);
                fragment.nameInput.setText(object.getString("Name"));
                fragment.dateInput.setText(object.getString("Bill_Due_Date"));
                fragment.amountInput.setText(object.getString("Bill_Amount"));
                // billAmount and requestId are kept for the pay step. A missing key throws after
                // the earlier fields were set, which leaves the screen partly filled with
                // billStatus already changed.
                fragment.billAmount = object.getString("Bill_Amount");
                fragment.requestId = object.getString("Request_id");
            } else {
                AppUtils.showError(fragment.getActivity(), object.getString("Message"));
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
