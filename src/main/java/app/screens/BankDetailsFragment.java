/*
 * Looks up an IFSC code and shows the bank's details. onCreateView binds the input, the hidden
 * details block and the text views, and wires the button to verify. verify checks the input and
 * the connection, opens a loading dialog and sends a GET whose success and error go to
 * BankDetailsResponseListener and IfscErrorToastListener. Both listeners receive this fragment,
 * whose views and loadingDialog are public fields.
 */
package app.screens;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiUrls;
import app.dialogs.AppUtils;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

/** IFSC verification: the bank, branch and address of an IFSC code. */
public class BankDetailsFragment extends Fragment {
    /**
     * Set only by verify, just before the request, so it is null until the first lookup is sent.
     */
    public ProgressDialog loadingDialog;
    public TextInputLayout ifscLayout;
    public TextInputEditText ifscInput;
    public View detailsLayout;
    public ShimmerTextView branchText, cityText, districtText, stateText, contactText, bankNameText, bankCodeText,
            ifscText, addressText;
    public Shimmer textStyler = new Shimmer();
    public String status = "", message = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_details, container, false);
        ifscLayout = view.findViewById(R.id.til_ifsc_code);
        ifscInput = view.findViewById(R.id.edt_ifsc_code);
        detailsLayout = view.findViewById(R.id.lay_bank_details);
        branchText = view.findViewById(R.id.txt_branch);
        cityText = view.findViewById(R.id.txt_city);
        districtText = view.findViewById(R.id.txt_district);
        stateText = view.findViewById(R.id.txt_state);
        contactText = view.findViewById(R.id.txt_contact_no);
        bankNameText = view.findViewById(R.id.txt_bank_name);
        bankCodeText = view.findViewById(R.id.txt_bank_code);
        ifscText = view.findViewById(R.id.txt_ifsc_code);
        addressText = view.findViewById(R.id.txt_bank_address);
        Button verifyButton = view.findViewById(R.id.btn_verify_ifsc);
        verifyButton.setOnClickListener(v -> verify());
        return view;
    }

    /** Looks the entered IFSC code up on the server. */
    public void verify() {
        // Trimmed, so an entry of only spaces counts as empty and the code reaches the server
        // without surrounding blanks.
        String ifsc = ifscInput.getText().toString().trim();
        if (ifsc.isEmpty()) {
            ifscLayout.setError("Please Enter IFSC Code");
            return;
        }
        ifscLayout.setErrorEnabled(false);
        // Hidden before each lookup so details from an earlier code are not shown beside a new
        // one.
        detailsLayout.setVisibility(View.GONE);
        // Checked after the previous details are hidden; when offline the screen keeps only the
        // toast and no dialog is opened.
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog = ProgressDialog.show(getContext(), null, getString(R.string.loading), true);
        String url = ApiUrls.ifscUrl + "member_id=" + AppUtils.memberId + "&ifsc=" + ifsc;
        Volley.newRequestQueue(getContext()).add(new StringRequest(Request.Method.GET, url, new BankDetailsResponseListener(this), new IfscErrorToastListener(this)));
    }
}
