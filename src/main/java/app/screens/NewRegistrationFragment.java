/*
 * Registers a new member from a form. When its view is created, it asks the server for the member
 * types using the stored mobile number and transaction password. The register button then reads
 * every field, trims the texts, takes each spinner's choice through selected, and sends them all
 * as query parameters in one GET. The loader dialog it opens is handed to RegisterResponseListener
 * and DismissDialogErrorListener, which receive the JSON array reply or the failure.
 */
package app.screens;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.DismissDialogErrorListener;

/** New Registration: registers a member under the distributor; the server checks the values. */
public class NewRegistrationFragment extends Fragment implements View.OnClickListener {
    public SearchableSpinner memberTypeSpinner;
    public String[] memberTypes;
    public EditText nameText, fatherText, motherText, dobText, genderText, mobileText, emailText, addressText, aadhaarText;
    public Spinner stateSpinner, districtSpinner, talukaSpinner;
    /**
     * These hold the values of the latest submit. They start as "" and are overwritten on every
     * click made while online.
     */
    public String memberType = "", fullName = "", fatherName = "", motherName = "", dob = "", gender = "", mobile = "",
            email = "", address = "", aadhaar = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_new_registration, container, false);
        memberTypeSpinner = view.findViewById(R.id.sp_member_type_new_registration);
        nameText = view.findViewById(R.id.edt_name_new_registration);
        fatherText = view.findViewById(R.id.edt_father_new_registration);
        motherText = view.findViewById(R.id.edt_mother_new_registration);
        dobText = view.findViewById(R.id.edt_dob_new_registration);
        genderText = view.findViewById(R.id.edt_gender_new_registration);
        mobileText = view.findViewById(R.id.edt_mobile_new_registration);
        emailText = view.findViewById(R.id.edt_email_new_registration);
        addressText = view.findViewById(R.id.edt_address_new_registration);
        aadhaarText = view.findViewById(R.id.edt_aadhaar_new_registration);
        stateSpinner = view.findViewById(R.id.sp_state_new_registration);
        districtSpinner = view.findViewById(R.id.sp_district_new_registration);
        talukaSpinner = view.findViewById(R.id.sp_taluka_new_registration);
        view.findViewById(R.id.btn_register_new_registration).setOnClickListener(this);

        // Sent once per view creation; the reply goes to MemberTypeListener or
        // MemberTypeErrorListener, both of which receive this fragment.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ApiUrls.memberTypeUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber
                + "&Tpass=" + AppUtils.transactionPassword, null, new MemberTypeListener(this), new MemberTypeErrorListener(this));
        // Uses one retry with a 60000 ms timeout, the same policy as the register request.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Checked first, so an offline click neither reads the form nor opens a dialog.
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        // A spinner still on its prompt yields "", which is sent as an empty parameter instead of
        // blocking the request.
        memberType = selected(memberTypeSpinner);
        fullName = nameText.getText().toString().trim();
        fatherName = fatherText.getText().toString().trim();
        motherName = motherText.getText().toString().trim();
        dob = dobText.getText().toString().trim();
        gender = genderText.getText().toString().trim();
        mobile = mobileText.getText().toString().trim();
        email = emailText.getText().toString().trim();
        address = addressText.getText().toString().trim();
        aadhaar = aadhaarText.getText().toString().trim();
        // Kept in a local variable, so the two listeners it is passed to hold the only references
        // that can close it.
        ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
        dialog.setContentView(R.layout.custom_loader);
        // Each form value goes through Uri.encode, so spaces and reserved characters cannot split
        // the query. For example, a name "A B" is sent as Name=A%20B.
        String url = ApiUrls.newRegistrationUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass="
                + AppUtils.transactionPassword + "&Member_Type=" + Uri.encode(memberType) + "&Name=" + Uri.encode(fullName)
                + "&Father_Name=" + Uri.encode(fatherName) + "&Mother_Name=" + Uri.encode(motherName) + "&DOB=" + Uri.encode(dob)
                + "&Gender=" + Uri.encode(gender) + "&Mobile_Number=" + Uri.encode(mobile) + "&Email_Id=" + Uri.encode(email)
                + "&Address=" + Uri.encode(address) + "&Aadhaar=" + Uri.encode(aadhaar) + "&State=" + Uri.encode(selected(stateSpinner))
                + "&District=" + Uri.encode(selected(districtSpinner)) + "&Taluka=" + Uri.encode(selected(talukaSpinner));
        // Because this is a JsonArrayRequest, a reply that is not a JSON array goes to the error
        // listener instead of RegisterResponseListener.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new RegisterResponseListener(this, dialog), new DismissDialogErrorListener(dialog));
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }

    /** The picked item; "" while the prompt (item 0) is shown. */
    public static String selected(Spinner spinner) {
        // A spinner with no selection reports position -1, which also gives "".
        return spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem().toString() : "";
    }
}
