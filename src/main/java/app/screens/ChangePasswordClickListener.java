package app.screens;

import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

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
        fragment.currentPassLayout.setErrorEnabled(false);
        fragment.newPassLayout.setErrorEnabled(false);
        fragment.rePassLayout.setErrorEnabled(false);
        if (fragment.currentPassValue.equals("")) {
            fragment.currentPassLayout.setError(fragment.getString(R.string.enter_current_password));
        } else if (fragment.newPassValue.equals("")) {
            fragment.newPassLayout.setError(fragment.getString(R.string.enter_new_password));
        } else if (!fragment.rePassValue.equals(fragment.newPassValue)) {
            fragment.rePassLayout.setError(fragment.getString(R.string.password_not_match));
        } else if (AppUtils.isOnline(fragment.getActivity())) {
            ProgressDialog dialog = ProgressDialog.show(fragment.getContext(), null, null, true);
            String url = ApiUrls.changePasswordUrl + "MobileNo=" + AppUtils.mobileNumber
                    + "&OldPassword=" + Uri.encode(fragment.currentPassValue)
                    + "&NewPassword=" + Uri.encode(fragment.newPassValue);
            c.b.b.n request = new c.b.b.v.g_2(0, url, null,
                    new ProfilePasswordListener(fragment, dialog), new ProfilePasswordListener(fragment, dialog));
            c.b.b.o requestQueue = b.x.v.i1(fragment.getActivity());
            request.n_2 = new c.b.b.e_2(60000, 1, 1.0f);
            requestQueue.a(request);
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }
}
