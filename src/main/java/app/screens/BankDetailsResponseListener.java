/*
 * Fills the bank details screen from a JSON array string whose first object describes a branch.
 * The fragment's loading dialog is dismissed before parsing and the Status is stored on the
 * fragment. On SUCCESS the details layout is shown, each non-empty field is copied into its
 * TextView and textStyler.start runs on all nine views. Any other status shows the Message through
 * AppUtils.showError.
 */
package app.screens;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class BankDetailsResponseListener implements Response.Listener<String> {
    public final BankDetailsFragment fragment;

    public BankDetailsResponseListener(BankDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONArray array;
        JSONObject object;
        // Dismissed up front, so it goes away whether or not the body parses.
        fragment.loadingDialog.dismiss();
        try {
            array = new JSONArray(response);
            object = array.getJSONObject(0);
            // An empty Status keeps fragment.status from before this reply, and the check below
            // then uses that earlier value.
            if (!object.getString("Status").equalsIgnoreCase("")) {

                fragment.status = object.getString("Status");
            }
            if (fragment.status.equalsIgnoreCase("SUCCESS")) {
                fragment.detailsLayout.setVisibility(View.VISIBLE);
                // Each view is set only for a non-empty value, so an empty one leaves the earlier
                // text; an absent key makes getString throw and ends the whole fill in the catch.
                if (!object.getString("Branch").equalsIgnoreCase("")) {

                    String branch = object.getString("Branch");
                    fragment.branchText.setText(branch);
                }
                if (!object.getString("City").equalsIgnoreCase("")) {


                    String city = object.getString("City");
                    fragment.cityText.setText(city);
                }
                // The district is read under the key "Distict", so the view fills only when the
                // reply uses that exact key.
                if (!object.getString("Distict").equalsIgnoreCase("")) {


                    String district = object.getString("Distict");
                    fragment.districtText.setText(district);
                }

                if (!object.getString("State").equalsIgnoreCase("")) {


                    String state = object.getString("State");
                    fragment.stateText.setText(state);
                }
                if (!object.getString("Contact_No").equalsIgnoreCase("")) {


                    String contactNumber = object.getString("Contact_No");
                    fragment.contactText.setText(contactNumber);
                }
                if (!object.getString("Bank_Name").equalsIgnoreCase("")) {


                    String bankName = object.getString("Bank_Name");
                    fragment.bankNameText.setText(bankName);
                }
                if (!object.getString("Bank_Code").equalsIgnoreCase("")) {


                    String bankCode = object.getString("Bank_Code");
                    fragment.bankCodeText.setText(bankCode);
                }
                if (!object.getString("IFSC_Code").equalsIgnoreCase("")) {

                    String ifscCode = object.getString("IFSC_Code");
                    fragment.ifscText.setText(ifscCode);
                }
                if (!object.getString("Address").equalsIgnoreCase("")) {

                    String address = object.getString("Address");
                    fragment.addressText.setText(address);
                }
                // Styling runs on all nine views, including any not set above, and only after
                // their texts are in place.
                fragment.textStyler.start(fragment.branchText);

                fragment.textStyler.start(fragment.cityText);

                fragment.textStyler.start(fragment.districtText);

                fragment.textStyler.start(fragment.stateText);

                fragment.textStyler.start(fragment.contactText);

                fragment.textStyler.start(fragment.bankNameText);

                fragment.textStyler.start(fragment.bankCodeText);

                fragment.textStyler.start(fragment.ifscText);

                fragment.textStyler.start(fragment.addressText);

            } else {
                // An empty Message keeps fragment.message from before, and that is what the error
                // dialog shows.
                if (!object.getString("Message").equalsIgnoreCase("")) {

                    fragment.message = object.getString("Message");
                }
                AppUtils.showError(fragment.getActivity(), fragment.message);
            }
        } catch (
                JSONException e) {
            // A malformed body or missing key is only logged; the dialog is already gone and no
            // message appears.
            e.printStackTrace();
        }

    }
}
