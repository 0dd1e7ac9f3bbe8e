/*
 * Handles the reply to an insurance premium payment: a JSON array whose first object carries
 * Status and Message. The progress dialog is closed as soon as that object is read. A
 * case-insensitive "True" status refreshes the account data and sends the fragment back to an
 * empty search form. Any other status shows the Message as an error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class PremiumPayListener implements Response.Listener<JSONArray> {
    public final InsurancePremiumFragment fragment;
    public final ProgressDialog progressDialog;

    public PremiumPayListener(InsurancePremiumFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    // A paid premium refreshes the balance and goes back to the search form
    @Override
    public void onResponse(final JSONArray array) {
        try {
            // Only element 0 is read. An empty array throws JSONException here, and the catch
            // below still dismisses the dialog.
            JSONObject object = array.getJSONObject(0);
            progressDialog.dismiss();
            if (object.getString("Status").equalsIgnoreCase("True")) {
                AppUtils.refreshAccountData(fragment.getActivity());
                fragment.detailsLayout.setVisibility(View.GONE);
                fragment.actionLayout.setVisibility(View.GONE);
                fragment.searchLayout.setVisibility(View.VISIBLE);
                // Both inputs are cleared so the next search starts blank, while the success
                // message is still shown.
                fragment.policyInput.setText("");
                fragment.dobInput.setText("");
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
