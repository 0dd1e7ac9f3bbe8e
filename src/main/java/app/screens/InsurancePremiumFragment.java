/*
 * Fetches the insurer list on creation, then runs a lookup and a payment from two buttons. The
 * selected spinner position indexes insurerCodes, and that code is sent as board_code with the
 * policy number and a date of birth chosen in a DatePickerDialog. The lookup is a StringRequest;
 * the payment is a JsonArrayRequest handled by PremiumPayListener. Both use
 * RetryToastErrorListener and a loader from showLoader, and the payment sends the current
 * requestId field with the policy number as kno.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.api.ApiUrls;
import app.dialogs.AppUtils;

/**
 * Insurance premium: pick the insurer, look up the premium due on a policy number and the holder's
 * date of birth (CustomerInfoListener), then pay it.
 */
public class InsurancePremiumFragment extends Fragment implements View.OnClickListener {

    public SearchableSpinner insurerSpinner;
    public TextInputLayout policyLayout, dobLayout;
    public TextInputEditText policyInput, dobInput;
    public Button searchButton, payButton;
    public View searchLayout, detailsLayout, actionLayout;
    public TextView nameView, dueFromView, dueToView, installmentView, totalPremiumView, dueAmountView, emailView, mobileView, addressView, dobView;
    /**
     * These are indexed by spinner position, and insurerCodes stays null until the list arrives,
     * which the search button checks.
     */
    public String[] insurerNames, insurerCodes;
    /**
     * Fields for the lookup result; only requestId is read here, as Request_id when paying.
     */
    public String customerName = "", email = "", mobile = "", address = "", dueFrom = "", dueTo = "", installmentCount = "",
            totalPremium = "", dueAmount = "", requestId = "", dob = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance_premium, container, false);
        insurerSpinner = view.findViewById(R.id.sp_insurer);
        policyLayout = view.findViewById(R.id.til_policy_number);
        dobLayout = view.findViewById(R.id.til_policy_dob);
        policyInput = view.findViewById(R.id.edt_policy_number);
        dobInput = view.findViewById(R.id.edt_policy_dob);
        searchButton = view.findViewById(R.id.btn_premium_search);
        payButton = view.findViewById(R.id.btn_premium_pay);
        searchLayout = view.findViewById(R.id.layout_premium_search);
        detailsLayout = view.findViewById(R.id.layout_premium_details);
        actionLayout = view.findViewById(R.id.layout_premium_action);
        nameView = view.findViewById(R.id.txt_premium_name);
        dueFromView = view.findViewById(R.id.txt_premium_due_from);
        dueToView = view.findViewById(R.id.txt_premium_due_to);
        installmentView = view.findViewById(R.id.txt_premium_installments);
        totalPremiumView = view.findViewById(R.id.txt_premium_total);
        dueAmountView = view.findViewById(R.id.txt_premium_due_amount);
        emailView = view.findViewById(R.id.txt_premium_email);
        mobileView = view.findViewById(R.id.txt_premium_mobile);
        addressView = view.findViewById(R.id.txt_premium_address);
        dobView = view.findViewById(R.id.txt_premium_dob);
        searchButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        dobInput.setOnClickListener(this);

        // The insurer list is requested only when online, with Type=Insurance. Errors go to
        // NoopErrorListener.
        if (AppUtils.isOnline(getActivity())) {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ApiUrls.billProviderUrl + "MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword + "&Type=Insurance",
                    null, new InsurerListListener(this), new NoopErrorListener(this));
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getContext()).add(request);
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The date field returns before the online check, so a date can be picked offline. The
        // picker opens on 1 January 1990 because month 0 is January.
        if (v.getId() == R.id.edt_policy_dob) {
            new DatePickerDialog(getContext(), new DateSetListener(this, dobInput), 1990, 0, 1).show();
            return;
        }
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        // The policy number is read untrimmed and used by both buttons.
        String policyNumber = policyInput.getText().toString();
        if (v.getId() == R.id.btn_premium_search) {
            // Checks run in order (insurer list, policy, date of birth), and each passing check
            // clears its own error before the next.
            if (insurerCodes == null) {
                AppUtils.showMessage(getActivity(), "Select Insurer");
                return;
            }
            if (policyNumber.equalsIgnoreCase("")) {
                policyLayout.setError("Please Enter Valid Policy Number");
                return;
            }
            policyLayout.setErrorEnabled(false);
            if (dobInput.getText().toString().equalsIgnoreCase("")) {
                dobLayout.setError("Please Select Date of Birth");
                return;
            }
            dobLayout.setErrorEnabled(false);
            ProgressDialog dialog = showLoader();
            // The lookup uses a StringRequest, so CustomerInfoListener gets the raw response text.
            // The policy number and date are encoded; the board code is inserted as it is.
            StringRequest request = new StringRequest(Request.Method.GET, ApiUrls.insurancePremiumUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword
                    + "&board_code=" + insurerCodes[insurerSpinner.getSelectedItemPosition()] + "&PolicyNo=" + Uri.encode(policyNumber)
                    + "&DOB=" + Uri.encode(dobInput.getText().toString()),
                    new CustomerInfoListener(this, dialog), new RetryToastErrorListener(this, dialog));
            // A 60 s timeout with one retry. Multiplier 1 makes the retry wait up to 120 s.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getContext()).add(request);
        } else if (v.getId() == R.id.btn_premium_pay) {
            ProgressDialog dialog = showLoader();
            // The pay request runs without re-validating the inputs and sends whatever requestId
            // currently holds.
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, ApiUrls.billPayUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword
                    + "&kno=" + Uri.encode(policyNumber) + "&Request_id=" + requestId,
                    null, new PremiumPayListener(this, dialog), new RetryToastErrorListener(this, dialog));
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getContext()).add(request);
        }
    }

    /**
     * Shows the custom loader over a transparent window background, so only the loader layout is
     * visible.
     */
    private ProgressDialog showLoader() {
        ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
        dialog.setContentView(R.layout.custom_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
