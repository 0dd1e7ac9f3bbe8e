/*
 * Shows the change-password form, restyled from the AppUtils changePassword settings when they are
 * enabled, and on submit checks the three inputs and sends the change as a GET request. The
 * success listener comes from responseListener, which a subclass overrides to decide what happens
 * after a change, and failures go to ChangePassErrorListener. Both listeners get the progress
 * dialog opened just before the request.
 */
package app.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiUrls;
import app.dialogs.AppUtils;

/**
 * The change password screen, in the Change password design: the current password, the new one
 * twice. After a change it returns to the login screen (DelayedRedirect).
 */
public class ChangePasswordFragment extends Fragment implements View.OnClickListener {
    public View mainLayout;
    public TextView titleView;
    public TextInputLayout oldPassLayout, newPassLayout, rePassLayout;
    public TextInputEditText oldPassInput, newPassInput, rePassInput;
    public Button submitButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        mainLayout = view.findViewById(R.id.lay_change_password);
        titleView = view.findViewById(R.id.txt_change_password_title);
        oldPassLayout = view.findViewById(R.id.til_old_password);
        newPassLayout = view.findViewById(R.id.til_new_password);
        rePassLayout = view.findViewById(R.id.til_re_password);
        oldPassInput = view.findViewById(R.id.edt_old_password);
        newPassInput = view.findViewById(R.id.edt_new_password);
        rePassInput = view.findViewById(R.id.edt_re_password);
        submitButton = view.findViewById(R.id.btn_change_password);
        // The styling applies only when the status reads "True" in any letter case. An empty
        // setting keeps the layout's own value, but a non-empty colour that Color.parseColor
        // cannot read makes it throw IllegalArgumentException.
        if (AppUtils.changePasswordStatus.equalsIgnoreCase("True")) {
            if (!AppUtils.changePasswordBackground.equalsIgnoreCase(""))
                mainLayout.setBackgroundColor(Color.parseColor(AppUtils.changePasswordBackground));
            if (!AppUtils.changePasswordHeaderText.equalsIgnoreCase(""))
                titleView.setText(AppUtils.changePasswordHeaderText);
            if (!AppUtils.changePasswordHeaderTextColor.equalsIgnoreCase(""))
                titleView.setTextColor(Color.parseColor(AppUtils.changePasswordHeaderTextColor));
            if (!AppUtils.changePasswordSubmitText.equalsIgnoreCase(""))
                submitButton.setText(AppUtils.changePasswordSubmitText);
            if (!AppUtils.changePasswordSubmitTextColor.equalsIgnoreCase(""))
                submitButton.setTextColor(Color.parseColor(AppUtils.changePasswordSubmitTextColor));
            if (!AppUtils.changePasswordSubmitBgColor.equalsIgnoreCase(""))
                submitButton.setBackgroundColor(Color.parseColor(AppUtils.changePasswordSubmitBgColor));
        }
        // The fragment handles its own submit button through onClick below.
        submitButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The inputs are trimmed, so a field of only spaces counts as empty and the spaces around
        // a password are not sent.
        String oldPass = oldPassInput.getText().toString().trim();
        String newPass = newPassInput.getText().toString().trim();
        String rePass = rePassInput.getText().toString().trim();
        // All three errors are set together, and null clears a field's message; an empty old
        // password plus "abc" against "abd" marks the old and repeat fields at once.
        oldPassLayout.setError(oldPass.isEmpty() ? getString(R.string.change_password_old_empty) : null);
        newPassLayout.setError(newPass.isEmpty() ? getString(R.string.change_password_new_empty) : null);
        rePassLayout.setError(!rePass.equals(newPass) ? getString(R.string.change_password_mismatch) : null);
        // The same three conditions decide whether to stop, so no request goes out while any field
        // shows an error.
        if (oldPass.isEmpty() || newPass.isEmpty() || !rePass.equals(newPass)) {
            return;
        }
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.loading), true);
        // The passwords are URL-encoded, so & or = in them cannot break the query string.
        String url = ApiUrls.changePasswordUrl + "MobileNo=" + AppUtils.mobileNumber + "&OldPassword=" + Uri.encode(oldPass)
                + "&NewPassword=" + Uri.encode(newPass);
        // The success listener comes through responseListener on each submit, so a subclass
        // override takes effect here.
        StringRequest request = new StringRequest(Request.Method.GET, url, responseListener(progressDialog), new ChangePassErrorListener(this, progressDialog));
        // A 60-second timeout with one retry allows at most two attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // A new request queue is created for each submit.
        Volley.newRequestQueue(getActivity()).add(request);
    }

    /** The answer's listener: a success returns to the login screen. */
    public Response.Listener<String> responseListener(ProgressDialog progressDialog) {
        // ChangePassFragment overrides this to return its own listener, which gets the same
        // dialog.
        return new ChangePasswordResponseHandler(this, progressDialog);
    }
}
