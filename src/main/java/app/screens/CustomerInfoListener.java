package app.screens;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/**
 * Handles the customer lookup response: a JSON array whose first object carries Status, Message
 * and the customer fields.
 */
public class CustomerInfoListener implements Response.Listener<String>
{
    public final FormFragment host;
    public final ProgressDialog dialog;

    public CustomerInfoListener(final FormFragment host, final ProgressDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final String s) {
        // Dismissed before parsing, so the dialog closes even when the body is not valid JSON.
        this.dialog.dismiss();
        try {
            // Only the first element is read. An empty array throws a JSONException, which is
            // caught below.
            final JSONObject key = new JSONArray(s).getJSONObject(0);
            String string;
            if (key.getString("Status").equalsIgnoreCase("")) {
                string = "";
            }
            else {
                string = key.getString("Status");
            }
            // Any Status other than "True" (ignoring case) falls through to the error with
            // Message.
            if (string.equalsIgnoreCase("True")) {
                // An empty value keeps the host's earlier value. A missing key throws, which stops
                // the remaining fields and the screen switch.
                if (!key.getString("Customer_Name").equalsIgnoreCase("")) {
                    this.host.customerName = key.getString("Customer_Name");
                }
                if (!key.getString("Email").equalsIgnoreCase("")) {
                    this.host.email = key.getString("Email");
                }
                if (!key.getString("Mobile").equalsIgnoreCase("")) {
                    this.host.mobile = key.getString("Mobile");
                }
                if (!key.getString("Address").equalsIgnoreCase("")) {
                    this.host.address = key.getString("Address");
                }
                if (!key.getString("Due_Form").equalsIgnoreCase("")) {
                    this.host.dueFrom = key.getString("Due_Form");
                }
                if (!key.getString("Due_To").equalsIgnoreCase("")) {
                    this.host.dueTo = key.getString("Due_To");
                }
                if (!key.getString("Number_of_Installment").equalsIgnoreCase("")) {
                    this.host.installmentCount = key.getString("Number_of_Installment");
                }
                if (!key.getString("Total_Premium").equalsIgnoreCase("")) {
                    this.host.totalPremium = key.getString("Total_Premium");
                }
                if (!key.getString("Due_Amount").equalsIgnoreCase("")) {
                    this.host.dueAmount = key.getString("Due_Amount");
                }
                if (!key.getString("RequestId").equalsIgnoreCase("")) {
                    this.host.requestId = key.getString("RequestId");
                }
                if (!key.getString("DOB").equalsIgnoreCase("")) {
                    this.host.dob = key.getString("DOB");
                }
                // 0 is View.VISIBLE and 8 is View.GONE. This swaps the search form for the details
                // and action layouts.
                this.host.detailsLayout.setVisibility(0);
                this.host.actionLayout.setVisibility(0);
                this.host.searchLayout.setVisibility(8);
                this.host.nameView.setText(this.host.customerName);
                this.host.dueFromView.setText(this.host.dueFrom);
                this.host.dueToView.setText(this.host.dueTo);
                this.host.installmentView.setText(this.host.installmentCount);
                this.host.totalPremiumView.setText(this.host.totalPremium);
                this.host.dueAmountView.setText(this.host.dueAmount);
                // Contact views are overwritten only for non-empty values, so any text already in
                // them otherwise stays.
                if (!this.host.email.equalsIgnoreCase("")) {
                    this.host.emailView.setText(this.host.email);
                }
                if (!this.host.mobile.equalsIgnoreCase("")) {
                    this.host.mobileView.setText(this.host.mobile);
                }
                if (!this.host.address.equalsIgnoreCase("")) {
                    this.host.addressView.setText(this.host.address);
                }
                if (!this.host.dob.equalsIgnoreCase("")) {
                    this.host.dobView.setText(this.host.dob);
                }
                return;
            }
            AppUtils.showError(this.host.getActivity(), key.getString("Message"));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
