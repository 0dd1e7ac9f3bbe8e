/*
 * Handles the JSON array reply to a new-member registration; the first element's Status decides
 * the path. On success it shows the message, hides the keyboard and clears the
 * NewRegistrationFragment's stored values and input views. Otherwise it shows the server message
 * as an error. Every JSON outcome, including a parse failure, dismisses the given progress dialog.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class RegisterResponseListener implements Response.Listener<JSONArray> {

    public final NewRegistrationFragment registerFragment;
    public final ProgressDialog dialog;

    public RegisterResponseListener(NewRegistrationFragment registerFragment, ProgressDialog dialog) {
        this.registerFragment = registerFragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        JSONObject result = null;
        try {
            // Only element 0 is read; an empty array throws JSONException and takes the catch
            // path.
            result = response.getJSONObject(0);


            String status = result.getString("Status");
            String message = result.getString("Message");

            // Status is compared without regard to case, so "true" also succeeds; any other value
            // takes the error path.
            if (status.equalsIgnoreCase("True")) {

                // Dismiss Progress Dialog
                dialog.dismiss();

                // Show a success message to the user
                AppUtils.showSuccessMessage(registerFragment.getActivity(), message);

                 AppUtils.hideKeyboardAfterRegistration(registerFragment.getActivity());

                // empty all fields
                registerFragment.fullName = "";
                registerFragment.fatherName = "";
                registerFragment.motherName = "";
                registerFragment.dob = "";
                registerFragment.gender = "";
                registerFragment.mobile = "";
                registerFragment.email = "";
                registerFragment.address = "";
                registerFragment.aadhaar = "";
                registerFragment.nameText.setText("");
                registerFragment.fatherText.setText("");
                registerFragment.motherText.setText("");
                registerFragment.dobText.setText("");
                registerFragment.genderText.setText("");
                // The three location spinners go back to their first position.
                registerFragment.stateSpinner.setSelection(0);
                registerFragment.districtSpinner.setSelection(0);
                registerFragment.talukaSpinner.setSelection(0);
            }

            else
            {
                // Dismiss Progress Dialog
                dialog.dismiss();
                // show an error message to the user
                AppUtils.showErrorMessage(registerFragment.getActivity(), message);
            }
        } catch (JSONException e)
        {
            // The dialog is also dismissed here, because a missing key or an empty array skips
            // both dismiss calls above.
            e.printStackTrace();
            dialog.dismiss();
            Toast.makeText(registerFragment.getContext(), "Register_New_Member_Dist_method", Toast.LENGTH_SHORT).show();
        }


    }
}
