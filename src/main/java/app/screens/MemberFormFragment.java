/*
 * Collects the applicant form and sends it as query parameters of one Volley GET. submit copies
 * the trimmed text of eleven fields into the fragment's string fields, checks connectivity, shows
 * both the loading layout and a dialog, and builds the URL. ResetFormResponseListener receives
 * this fragment and the dialog to handle the reply. The inline error listener undoes both loading
 * indicators and asks the user to try again.
 */
package app.screens;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiUrls;
import app.dialogs.AppUtils;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

/** The e-service applicant form: the applicant's details, sent to the server; a success clears it. */
public class MemberFormFragment extends Fragment {
    public View memberFormLayout, successLayout, loadingLayout;
    public EditText nameText, fatherText, motherText, dobText, genderText, mobileText, emailText, addressText,
            pinText, aadhaarText, panText;
    public Spinner relationSpinner;
    /**
     * These fields hold the values from the most recent submit.
     */
    public String memberName = "", fatherName = "", motherName = "", dob = "", gender = "", mobile = "", email = "",
            address = "", pincode = "", aadhaar = "", pan = "", voterId = "", bankName = "", ifsc = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_form, container, false);
        memberFormLayout = view.findViewById(R.id.lay_member_form);
        successLayout = view.findViewById(R.id.lay_member_form_success);
        loadingLayout = view.findViewById(R.id.lay_member_form_loading);
        nameText = view.findViewById(R.id.edt_form_name);
        fatherText = view.findViewById(R.id.edt_form_father);
        motherText = view.findViewById(R.id.edt_form_mother);
        dobText = view.findViewById(R.id.edt_form_dob);
        genderText = view.findViewById(R.id.edt_form_gender);
        mobileText = view.findViewById(R.id.edt_form_mobile);
        emailText = view.findViewById(R.id.edt_form_email);
        addressText = view.findViewById(R.id.edt_form_address);
        pinText = view.findViewById(R.id.edt_form_pin);
        aadhaarText = view.findViewById(R.id.edt_form_aadhaar);
        panText = view.findViewById(R.id.edt_form_pan);
        relationSpinner = view.findViewById(R.id.sp_form_relation);
        // The relation choices come from the form_relations string array resource.
        relationSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.form_relations)));
        view.findViewById(R.id.btn_form_submit).setOnClickListener(v -> submit());
        return view;
    }

    /** Sends the form; the server answers which required value is missing. */
    public void submit() {
        // Values are copied before the online check, so even an offline submit updates these
        // fields.
        memberName = nameText.getText().toString().trim();
        fatherName = fatherText.getText().toString().trim();
        motherName = motherText.getText().toString().trim();
        dob = dobText.getText().toString().trim();
        gender = genderText.getText().toString().trim();
        mobile = mobileText.getText().toString().trim();
        email = emailText.getText().toString().trim();
        address = addressText.getText().toString().trim();
        pincode = pinText.getText().toString().trim();
        aadhaar = aadhaarText.getText().toString().trim();
        pan = panText.getText().toString().trim();
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading layout and the dialog are both shown. The error path hides both, and the
        // success path is left to ResetFormResponseListener, which is given the dialog.
        loadingLayout.setVisibility(View.VISIBLE);
        ProgressDialog dialog = ProgressDialog.show(getContext(), null, getString(R.string.loading), true);
        // Free-text values go through Uri.encode, so a name such as "A & B" becomes "A%20%26%20B"
        // and cannot split the query. Mobile, pincode and aadhaar are appended without encoding.
        String url = ApiUrls.applicantFormUrl + "MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword
                + "&Name=" + Uri.encode(memberName) + "&Father_Name=" + Uri.encode(fatherName)
                + "&Mother_Name=" + Uri.encode(motherName) + "&DOB=" + Uri.encode(dob) + "&Gender=" + Uri.encode(gender)
                + "&Mobile=" + mobile + "&Email=" + Uri.encode(email) + "&Address=" + Uri.encode(address)
                + "&Pin_Code=" + pincode + "&Aadhaar=" + aadhaar + "&Pan=" + Uri.encode(pan) + "&Voter_Id=" + Uri.encode(voterId)
                + "&Bank_Name=" + Uri.encode(bankName) + "&IFSC=" + Uri.encode(ifsc)
                + "&Relation=" + Uri.encode(String.valueOf(relationSpinner.getSelectedItem()));
        // No retry policy is set on this request, so Volley's default applies. If no relation is
        // selected, String.valueOf turns the null item into the text "null".
        Volley.newRequestQueue(getContext()).add(new StringRequest(Request.Method.GET, url, new ResetFormResponseListener(this, dialog), error -> {
            dialog.dismiss();
            loadingLayout.setVisibility(View.GONE);
            Toast.makeText(getContext(), "Please Try Again...", Toast.LENGTH_SHORT).show();
        }));
    }
}
