/*
 * Checks the OTP typed on MobileVerificationFragment when the submit view is tapped: an empty
 * entry sets an error on the OTP layout, otherwise verifyOtp runs if a network is available, and
 * an offline toast shows if not.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.dralatro.mahaesetu.R;

import app.dialogs.AppUtils;

public class OtpSubmitClickListener implements View.OnClickListener {

    public final  MobileVerificationFragment parent;

    public OtpSubmitClickListener(MobileVerificationFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.otp = parent.otpEdit.getText().toString();
        // Only the empty string fails here; an entry of spaces passes.
        if(parent.otp.equals(""))
        {
            parent.otpLayout.setError("Enter OTP");
        }
        else
        {
            if (AppUtils.isNetworkAvailable(parent.getActivity()))
                parent.verifyOtp();
            else
                Toast.makeText(parent.getContext(), parent.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();

        }
    }
}
