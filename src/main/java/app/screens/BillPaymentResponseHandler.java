/*
 * Handles the server's reply to a bill payment request, where the first element of the JSON array
 * supplies Status and Message. A Status of True in any case dismisses the progress dialog and
 * refreshes account data when a network is available. It then hides the bill details, resets the
 * form fields and billReference, and shows the message as a success. Any other Status shows the
 * message as an error, while a parsing failure dismisses the dialog and logs the stack trace
 * without telling the user.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class BillPaymentResponseHandler implements Response.Listener<JSONArray> {

    public final BillPaymentFragment fragment;
    public final ProgressDialog progressDialog;

    public BillPaymentResponseHandler(BillPaymentFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    /**
     * Method is called when response is fetched from the server.
     * <p>
     *     Its first object's Status and Message are read.
     * </p>
     * @param response the response array
     */
    @Override
    public void onResponse(JSONArray response) {
        JSONObject jsonObject;
        try {
            // An empty array, or a first element that is not an object, throws JSONException and
            // ends in the catch below.
            jsonObject = response.getJSONObject(0);
            String status = "", message = "";
            // getString throws if Status or Message is absent, so both keys are required; an empty
            // value leaves the local default of an empty string.
            if(!jsonObject.getString("Status").equalsIgnoreCase("")){
                status = jsonObject.getString("Status");
            }
            if(!jsonObject.getString("Message").equalsIgnoreCase("")){
                message = jsonObject.getString("Message");
            }

            // Example: Status "TRUE" takes this branch; Status "False" or an empty Status goes to
            // the error branch.
            if (status.equalsIgnoreCase("True")) {
                progressDialog.dismiss();
                // Without a connection the account refresh is skipped and a short offline toast is
                // shown instead, but the form below is still reset.
                if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                    AppUtils.refreshAccountData(fragment.getActivity());
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }

                // change layout after successful update
                fragment.billInfoLayout.setVisibility(View.GONE);
                fragment.customerNameLayout.setVisibility(View.GONE);
                fragment.billAmountLayout.setVisibility(View.GONE);
                fragment.dueDateLayout.setVisibility(View.GONE);
                fragment.billNumberLayout.setVisibility(View.GONE);
                fragment.payButtonLayout.setVisibility(View.GONE);
                fragment.operatorSpinner.setSelection(0);
                fragment.consumerNumberInput.setText("");
                fragment.customerNameText.setText("");
                fragment.billAmountText.setText("");
                fragment.dueDateText.setText("");
                fragment.getBillButton.setText("Get Bill");
                fragment.billReference = "";


                AppUtils.showSuccess(fragment.getActivity(),message);
            } else {
                progressDialog.dismiss();
                AppUtils.showError(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
