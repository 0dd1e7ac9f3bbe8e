/*
 * Sends an OTP to the logged-in member's mobile and checks the code typed into a dialog. A button
 * tap calls sendOtp, and a successful reply opens the dialog through showOtpDialog. The dialog's
 * submit listener then leads to verifyOtp, whose reply goes to OtpVerificationResponseListener.
 * verifyOtp reads the otp field, so it has to be set before the call.
 */
package app.screens;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiUrls;
import app.dialogs.AppUtils;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Mobile verification: sends an OTP to the member's mobile and checks the OTP typed in its dialog. */
public class MobileVerificationFragment extends Fragment {
    /**
     * After showOtpDialog both fields refer to the same dialog.
     */
    public Dialog dialog, resultDialog;
    public TextInputLayout otpLayout;
    public TextInputEditText otpEdit;
    /**
     * Starts empty, so verifyOtp sends "otp=" with no value unless the field is set first.
     */
    public String otp = "", statusValue = "", messageText = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        view.findViewById(R.id.btn_send_otp).setOnClickListener(v -> sendOtp());
        return view;
    }

    /** Asks the server to send an OTP, then opens the OTP dialog. */
    public void sendOtp() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        String url = ApiUrls.memberOtpUrl + "MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword;
        // Any successful JSON array reply opens the dialog, whatever its contents. A failure only
        // shows a retry toast.
        Volley.newRequestQueue(getContext()).add(new JsonArrayRequest(Request.Method.GET, url, null, response -> showOtpDialog(),
                error -> Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show()));
    }

    public void showOtpDialog() {
        // requireContext throws IllegalStateException if the fragment has been detached by the
        // time the reply arrives.
        dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_otp);
        resultDialog = dialog;
        otpLayout = dialog.findViewById(R.id.til_otp);
        otpEdit = dialog.findViewById(R.id.edt_otp);
        dialog.findViewById(R.id.btn_submit_otp).setOnClickListener(new OtpSubmitClickListener(this));
        dialog.findViewById(R.id.img_close_otp).setOnClickListener(new DismissClickListener(this));
        dialog.show();
    }

    public void verifyOtp() {
        ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.loading), true);
        String url = ApiUrls.verifyMemberOtpUrl + "MobileNo=" + AppUtils.mobileNumber + "&otp=" + otp;
        // A failed verification only dismisses the loader and shows no message.
        Volley.newRequestQueue(getContext()).add(new JsonArrayRequest(Request.Method.GET, url, null, new OtpVerificationResponseListener(this, progressDialog),
                error -> progressDialog.dismiss()));
    }
}
