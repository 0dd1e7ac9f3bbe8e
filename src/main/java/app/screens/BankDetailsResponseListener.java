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
    public void onResponse(String result) {
        JSONArray mainArray;
        JSONObject mainObj;
        fragment.loadingDialog.dismiss();
        try {
            mainArray = new JSONArray(result);
            mainObj = mainArray.getJSONObject(0);
            if (!mainObj.getString("Status").equalsIgnoreCase("")) {

                fragment.status = mainObj.getString("Status");
            }
            if (fragment.status.equalsIgnoreCase("SUCCESS")) {
                fragment.detailsLayout.setVisibility(View.VISIBLE);
                if (!mainObj.getString("Branch").equalsIgnoreCase("")) {

                    String strbranch = mainObj.getString("Branch");
                    fragment.branchText.setText(strbranch);
                }
                if (!mainObj.getString("City").equalsIgnoreCase("")) {


                    String strcity = mainObj.getString("City");
                    fragment.cityText.setText(strcity);
                }
                if (!mainObj.getString("Distict").equalsIgnoreCase("")) {


                    String strdistrict = mainObj.getString("Distict");
                    fragment.districtText.setText(strdistrict);
                }

                if (!mainObj.getString("State").equalsIgnoreCase("")) {


                    String strstate = mainObj.getString("State");
                    fragment.stateText.setText(strstate);
                }
                if (!mainObj.getString("Contact_No").equalsIgnoreCase("")) {


                    String strcontactno = mainObj.getString("Contact_No");
                    fragment.contactText.setText(strcontactno);
                }
                if (!mainObj.getString("Bank_Name").equalsIgnoreCase("")) {


                    String strbankname = mainObj.getString("Bank_Name");
                    fragment.bankNameText.setText(strbankname);
                }
                if (!mainObj.getString("Bank_Code").equalsIgnoreCase("")) {


                    String strbankcode = mainObj.getString("Bank_Code");
                    fragment.bankCodeText.setText(strbankcode);
                }
                if (!mainObj.getString("IFSC_Code").equalsIgnoreCase("")) {

                    String strifsccode = mainObj.getString("IFSC_Code");
                    fragment.ifscText.setText(strifsccode);
                }
                if (!mainObj.getString("Address").equalsIgnoreCase("")) {

                    String stradd = mainObj.getString("Address");
                    fragment.addressText.setText(stradd);
                }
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
                if (!mainObj.getString("Message").equalsIgnoreCase("")) {

                    fragment.message = mainObj.getString("Message");
                }
                AppUtils.showError(fragment.getActivity(), fragment.message);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

    }
}
