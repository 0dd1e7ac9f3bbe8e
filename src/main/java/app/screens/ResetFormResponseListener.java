/*
 * Handles the string reply to a member form submission by closing the progress dialog, parsing the
 * text as a JSON array and reading the first element's Status and Message. On success it shows the
 * message, swaps the form for the success layout and clears the MemberFormFragment's stored values
 * and input views. Otherwise it shows the message as an error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class ResetFormResponseListener implements Response.Listener<String> {

    public final MemberFormFragment form;
    public final ProgressDialog dialog;

    public ResetFormResponseListener(MemberFormFragment form, ProgressDialog dialog) {
        this.form = form;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {


        // Dismissed before parsing, so the dialog closes whatever the reply holds.
        dialog.dismiss();

        try
        {
            // Text that is not a JSON array, or an empty array, throws JSONException and ends in
            // the catch block, which only prints the stack trace.
            JSONArray array = new JSONArray(response);
            JSONObject result = array.getJSONObject(0);

            String status = "";

            // An empty Status leaves status as "", which fails the check below; a missing Status
            // key throws instead.
            if (! result.getString("Status").equalsIgnoreCase("")) {
                status = result.getString("Status");
            }

            if (status.equalsIgnoreCase("True")) {



                // Show a success message to the user
                AppUtils.showSuccessMessage(form.getActivity(), result.getString("Message"));

                // update the UI views
                form.memberFormLayout.setVisibility(View.GONE);
                form.successLayout.setVisibility(View.VISIBLE);
                form.loadingLayout.setVisibility(View.GONE);

                // empty all fields
                form.memberName = "";
                form.fatherName = "";
                form.motherName = "";
                form.dob = "";
                form.gender = "";
                form.mobile = "";
                form.email = "";
                form.address = "";
                form.pincode = "";
                form.aadhaar = "";
                form.pan = "";
                form.voterId = "";
                form.bankName = "";
                form.ifsc ="";
                form.nameText.setText("");
                form.fatherText.setText("");
                form.motherText.setText("");
                form.dobText.setText("");
                form.genderText.setText("");
                form.mobileText.setText("");
                form.emailText.setText("");
                form.addressText.setText("");
                form.pinText.setText("");
                form.aadhaarText.setText("");
                form.panText.setText("");
                // The relation spinner goes back to its first position.
                form.relationSpinner.setSelection(0);
            }
            else
            {
                // show an error message to the user
                AppUtils.showErrorMessage(form.getActivity(), result.getString("Message"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();

        }
    }

}
