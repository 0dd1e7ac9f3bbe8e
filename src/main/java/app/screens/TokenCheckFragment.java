/*
 * Checks a token's status and then shows the customer's address details. The token is typed into a
 * dialog built once per view. Its button's TokenCheckClickListener and then
 * TokenCheckResponseListener work on this fragment's fields, and a confirmed token leads to
 * loadAddress. AddressResponseListener receives the address reply, and populateFields copies the
 * stored strings into the labelled text views and reveals the customer block.
 */
package app.screens;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.DismissDialogErrorListener;

/**
 * Token status: the token number is typed in a dialog (TokenCheckClickListener); a known token closes it,
 * shows its status and then the customer's address.
 */
public class TokenCheckFragment extends Fragment {
    public Dialog tokenDialog;
    /**
     * TokenCheckResponseListener dismisses loadingDialog without a null check, so it must be shown
     * before the check request. progressDialog covers the address request.
     */
    public ProgressDialog loadingDialog, progressDialog;
    public TextInputLayout tokenInputLayout;
    public TextInputEditText tokenInput;
    public TextView tokenStatusText, customerNameText, contactPersonText, addressText, stateText, pinCodeText, mobileText, emailText;
    public LinearLayout customerLayout;
    /**
     * Values read by populateFields. They must be set before it is called; because they start
     * empty, an unset one prints as a bare label.
     */
    public String tokenNumber = "", status = "", customerName = "", address = "", contactPersonName = "", pinCode = "",
            state = "", emailId = "", mobileNumber = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_token_check, container, false);
        tokenStatusText = view.findViewById(R.id.txt_status_token_check);
        customerLayout = view.findViewById(R.id.lay_customer_token_check);
        customerNameText = view.findViewById(R.id.txt_customer_name_token_check);
        contactPersonText = view.findViewById(R.id.txt_contact_person_token_check);
        addressText = view.findViewById(R.id.txt_address_token_check);
        stateText = view.findViewById(R.id.txt_state_token_check);
        pinCodeText = view.findViewById(R.id.txt_pin_code_token_check);
        mobileText = view.findViewById(R.id.txt_mobile_token_check);
        emailText = view.findViewById(R.id.txt_email_token_check);

        // Created once per view and reused for every check.
        tokenDialog = new Dialog(getContext());
        tokenDialog.setContentView(R.layout.dialog_token_check);
        tokenInputLayout = tokenDialog.findViewById(R.id.til_token_check);
        tokenInput = tokenDialog.findViewById(R.id.edt_token_check);
        Button checkButton = tokenDialog.findViewById(R.id.btn_token_check);
        checkButton.setOnClickListener(new TokenCheckClickListener(this));

        Button openButton = view.findViewById(R.id.btn_open_token_check);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening always starts from an empty field, whatever was typed for the previous
                // check.
                tokenInput.setText("");
                tokenDialog.show();
            }
        });
        return view;
    }

    /** The customer's address for the checked token (AddressResponseListener). */
    public void loadAddress() {
        // Shown with a custom layout on a transparent background, so only the loader image that
        // Glide fills appears.
        progressDialog = ProgressDialog.show(getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView loaderImage = progressDialog.findViewById(R.id.gif_img_custom_loader);
        Glide.with(this).load(R.drawable.asclate_mini).into(loaderImage);

        // tokenNumber must already hold the checked token. Uri.encode escapes characters such as
        // spaces or '&' so the typed value stays a single query value.
        StringRequest request = new StringRequest(Request.Method.GET, ApiUrls.tokenAddressUrl + "member_id=" + AppUtils.memberId
                + "&txnid=" + Uri.encode(tokenNumber), new AddressResponseListener(this), new DismissDialogErrorListener(progressDialog));
        // Sets a 60-second timeout with one retry. On failure, DismissDialogErrorListener receives
        // progressDialog.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }

    public void populateFields() {
        // Example: a customerName of "ABC" shows as "Customer Name : ABC".
        customerNameText.setText("Customer Name : " + customerName);
        contactPersonText.setText("Contact Person : " + contactPersonName);
        addressText.setText("Address : " + address);
        stateText.setText("State : " + state);
        pinCodeText.setText("Pin Code : " + pinCode);
        mobileText.setText("Mobile No : " + mobileNumber);
        emailText.setText("Email Id : " + emailId);
        // The customer block becomes visible only after every label is written.
        customerLayout.setVisibility(View.VISIBLE);
    }
}
