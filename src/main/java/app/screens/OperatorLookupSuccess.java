/*
 * Success path of the DTH customer lookup. Like the failure path, it first cancels the parent's
 * pending timeout runnable and closes the dialog before parsing the reply.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/**
 * The DTH customer lookup reply {Status, Message, CustomerName, PlanName, MonthlyRecharge}: on "sucess"
 * it shows the customer, the amount field and the Pay button; otherwise the Message.
 */
public class OperatorLookupSuccess implements Response.Listener<String> {
    public final DthRechargeFragment parent;
    public final ProgressDialog progressDialog;

    public OperatorLookupSuccess(DthRechargeFragment parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        parent.handler.removeCallbacks(parent.timeoutRunnable);
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("Status").equalsIgnoreCase("sucess")) {
                parent.customerNameEdit.setText(jsonObject.getString("CustomerName"));
                parent.planNameView.setText(jsonObject.getString("PlanName"));
                parent.monthlyRechargeEdit.setText(jsonObject.getString("MonthlyRecharge"));
                parent.responseLayout.setVisibility(View.VISIBLE);
                parent.amountLayout.setVisibility(View.VISIBLE);
                parent.payButton.setVisibility(View.VISIBLE);
                // Proceed is hidden and Pay is shown, so the form moves from the lookup step to
                // the payment step.
                parent.proceedButton.setVisibility(View.GONE);
            } else {
                AppUtils.showError(parent.getActivity(), jsonObject.getString("Message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
