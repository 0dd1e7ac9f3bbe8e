/*
 * Checks the profile's change-password fields in a fixed order and, when online, sends the change
 * as a GET request whose answer goes to ProfilePasswordListener. The three values are first copied
 * into the fragment's public fields, where the listener can read them later.
 */
package app.screens;

import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

import app.api.ApiUrls;
import app.dialogs.AppUtils;

/** The profile's change-password dialog: checks the three fields, then sends the change. */
public class ChangePasswordClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ChangePasswordClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.currentPassValue = fragment.currentPassField.getText().toString();
        fragment.newPassValue = fragment.newPassField.getText().toString();
        fragment.rePassValue = fragment.rePassField.getText().toString();
        // Errors from an earlier tap are cleared first, so only the check that fails now shows a
        // message.
        fragment.currentPassLayout.setErrorEnabled(false);
        fragment.newPassLayout.setErrorEnabled(false);
        fragment.rePassLayout.setErrorEnabled(false);
        // Only the first failing check shows an error, and the values are not trimmed, so a field
        // of spaces counts as filled.
        if (fragment.currentPassValue.equals("")) {
            fragment.currentPassLayout.setError(fragment.getString(R.string.enter_current_password));
        } else if (fragment.newPassValue.equals("")) {
            fragment.newPassLayout.setError(fragment.getString(R.string.enter_new_password));
        } else if (!fragment.rePassValue.equals(fragment.newPassValue)) {
            fragment.rePassLayout.setError(fragment.getString(R.string.password_not_match));
        } else if (AppUtils.isOnline(fragment.getActivity())) {
            ProgressDialog dialog = ProgressDialog.show(fragment.getContext(), null, null, true);
            // The passwords are URL-encoded, so characters such as & or = cannot split the query,
            // while the mobile number goes in unencoded.
            String url = ApiUrls.changePasswordUrl + "MobileNo=" + AppUtils.mobileNumber
                    + "&OldPassword=" + Uri.encode(fragment.currentPassValue)
                    + "&NewPassword=" + Uri.encode(fragment.newPassValue);
            // One class handles both success and error, with two instances sharing the same
            // dialog.
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                    new ProfilePasswordListener(fragment, dialog), new ProfilePasswordListener(fragment, dialog));
            RequestQueue requestQueue = Volley.newRequestQueue(fragment.getActivity());
            // A 60-second timeout with one retry and a multiplier of 1.0 allows at most two
            // attempts of up to 60 seconds each.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            requestQueue.add(request);
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }
}
