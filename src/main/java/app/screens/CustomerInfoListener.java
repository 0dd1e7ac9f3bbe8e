/*
 * Handles the text reply of a customer lookup for the insurance premium screen. It closes the
 * progress dialog and parses the first object of a JSON array. On a "True" status it copies each
 * non-empty field into the host fragment's string fields, then into its views, and swaps the
 * search form for the details and action layouts. Any other status shows the reply's "Message" as
 * an error, and a parse failure is only logged.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class CustomerInfoListener implements Response.Listener<String>
{
    public final InsurancePremiumFragment host;
    public final ProgressDialog dialog;

    public CustomerInfoListener(final InsurancePremiumFragment host, final ProgressDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final String response) {
        // Dismissed before parsing, so the dialog closes whether or not the reply can be read.
        this.dialog.dismiss();
        try {
            // Only the first element is read. An empty array, or a reply that is not a JSON array,
            // throws JSONException and goes to the catch below.
            final JSONObject object = new JSONArray(response).getJSONObject(0);
            String status;
            if (object.getString("Status").equalsIgnoreCase("")) {
                status = "";
            }
            else {
                status = object.getString("Status");
            }
            // The comparison ignores case, so "true" or "TRUE" also take the success path.
            if (status.equalsIgnoreCase("True")) {
                // An empty field keeps whatever the host already holds for it. A missing key makes
                // getString throw, which skips everything after it, including the layout swap.
                if (!object.getString("Customer_Name").equalsIgnoreCase("")) {
                    this.host.customerName = object.getString("Customer_Name");
                }
                if (!object.getString("Email").equalsIgnoreCase("")) {
                    this.host.email = object.getString("Email");
                }
                if (!object.getString("Mobile").equalsIgnoreCase("")) {
                    this.host.mobile = object.getString("Mobile");
                }
                if (!object.getString("Address").equalsIgnoreCase("")) {
                    this.host.address = object.getString("Address");
                }
                if (!object.getString("Due_Form").equalsIgnoreCase("")) {
                    this.host.dueFrom = object.getString("Due_Form");
                }
                if (!object.getString("Due_To").equalsIgnoreCase("")) {
                    this.host.dueTo = object.getString("Due_To");
                }
                if (!object.getString("Number_of_Installment").equalsIgnoreCase("")) {
                    this.host.installmentCount = object.getString("Number_of_Installment");
                }
                if (!object.getString("Total_Premium").equalsIgnoreCase("")) {
                    this.host.totalPremium = object.getString("Total_Premium");
                }
                if (!object.getString("Due_Amount").equalsIgnoreCase("")) {
                    this.host.dueAmount = object.getString("Due_Amount");
                }
                if (!object.getString("RequestId").equalsIgnoreCase("")) {
                    this.host.requestId = object.getString("RequestId");
                }
                if (!object.getString("DOB").equalsIgnoreCase("")) {
                    this.host.dob = object.getString("DOB");
                }
                // This swaps the search form for the details and action layouts.
                this.host.detailsLayout.setVisibility(View.VISIBLE);
                this.host.actionLayout.setVisibility(View.VISIBLE);
                this.host.searchLayout.setVisibility(View.GONE);
                // These six views are set from the host fields even when this reply left a field
                // unchanged.
                this.host.nameView.setText(this.host.customerName);
                this.host.dueFromView.setText(this.host.dueFrom);
                this.host.dueToView.setText(this.host.dueTo);
                this.host.installmentView.setText(this.host.installmentCount);
                this.host.totalPremiumView.setText(this.host.totalPremium);
                this.host.dueAmountView.setText(this.host.dueAmount);
                // These four views are written only when the host value is non-empty. Calling
                // equalsIgnoreCase on these fields requires them to be non-null.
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
                // The return skips the error below, which is reached for any status other than
                // "True", including an empty one.
                return;
            }
            AppUtils.showError(this.host.getActivity(), object.getString("Message"));
        }
        catch (JSONException ex) {
            // Parse errors are only logged, so the user sees no message and the search form stays
            // visible.
            ex.printStackTrace();
        }
    }
}
