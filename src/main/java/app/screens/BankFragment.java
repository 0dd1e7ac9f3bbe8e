/*
 * Collects a fund request and sends it to the server. onCreateView binds the form and makes the
 * date field open a picker that writes through EditTextDateSetListener. It also requests the bank
 * list at once, with results going to BankListResponseListener and BankListErrorListener. onClick
 * reads every field and stops at the first missing value; otherwise it sends one GET with all
 * values, and a loader dialog is handed to both response listeners.
 */
package app.screens;

import android.app.DatePickerDialog;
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
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.Calendar;

import app.api.ApiUrls;
import app.dialogs.AppUtils;

/** Fund Request: asks the company to credit the wallet for a payment made from one of the distributor's banks. */
public class BankFragment extends Fragment implements View.OnClickListener {
    public SearchableSpinner bankSpinner;
    public String[] bankNames;
    public Spinner paymentModeSpinner, walletSpinner;
    public EditText amountEdit, referenceEdit, dateEdit, remarkEdit;
    /**
     * Filled from the form on each submit click, so after a failed check they still hold that
     * attempt's values.
     */
    public String bankName = "", bankId = "", paymentMode = "", walletType = "", amount = "", referenceNumber = "",
            remark = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_fund_request, container, false);
        bankSpinner = view.findViewById(R.id.sp_from_bank_fund_request);
        paymentModeSpinner = view.findViewById(R.id.sp_payment_mode_fund_request);
        walletSpinner = view.findViewById(R.id.sp_wallet_fund_request);
        amountEdit = view.findViewById(R.id.edt_amount_fund_request);
        referenceEdit = view.findViewById(R.id.edt_reference_fund_request);
        dateEdit = view.findViewById(R.id.edt_date_fund_request);
        remarkEdit = view.findViewById(R.id.edt_remark_fund_request);
        dateEdit.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(getActivity(), new EditTextDateSetListener(this, dateEdit), today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });
        view.findViewById(R.id.btn_submit_fund_request).setOnClickListener(this);

        // The bank list is requested as soon as the view is built, not on a click, so it is
        // fetched again whenever the view is recreated.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, ApiUrls.bankListUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber
                + "&Tpass=" + AppUtils.transactionPassword, null, new BankListResponseListener(this), new BankListErrorListener(this));
        // Volley's DefaultRetryPolicy: 60000 ms timeout, one retry, multiplier 1.0, so a timed-out
        // first try is repeated once with the timeout grown to 120000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Selections are read as strings, and an empty one is treated as not chosen by the checks
        // below.
        bankName = NewRegistrationFragment.selected(bankSpinner);
        paymentMode = NewRegistrationFragment.selected(paymentModeSpinner);
        walletType = NewRegistrationFragment.selected(walletSpinner);
        amount = amountEdit.getText().toString().trim();
        referenceNumber = referenceEdit.getText().toString().trim();
        remark = remarkEdit.getText().toString().trim();
        // The checks run in form order and only the first failure is reported: spinners get an
        // alert, while the amount and reference fields get an inline error and focus. The remark
        // is never required.
        if (bankName.isEmpty()) {
            AppUtils.showAlert(getActivity(), "Select From Bank");
        } else if (paymentMode.isEmpty()) {
            AppUtils.showAlert(getActivity(), "Select Payment Mode");
        } else if (walletType.isEmpty()) {
            AppUtils.showAlert(getActivity(), "Select Wallet");
        } else if (amount.isEmpty()) {
            amountEdit.setError("Please Enter Amount");
            amountEdit.requestFocus();
        } else if (referenceNumber.isEmpty()) {
            referenceEdit.setError("Please Enter Reference Number");
            referenceEdit.requestFocus();
        } else if (dateEdit.getText().toString().isEmpty()) {
            AppUtils.showAlert(getActivity(), "Select Date");
        } else if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        } else {
            // The loader goes to both the success and the error listener, because this method
            // keeps no reference to it.
            ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
            dialog.setContentView(R.layout.custom_loader);
            // Each user value is wrapped in Uri.encode so spaces, ampersands or equals signs in it
            // cannot break the query string.
            String url = ApiUrls.fundRequestUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass="
                    + AppUtils.transactionPassword + "&From_Bank=" + Uri.encode(bankName) + "&Payment_Mode=" + Uri.encode(paymentMode)
                    + "&Wallet_Type=" + Uri.encode(walletType) + "&Amount=" + Uri.encode(amount) + "&Reference_No="
                    + Uri.encode(referenceNumber) + "&Remark=" + Uri.encode(remark) + "&Check_Date=" + Uri.encode(dateEdit.getText().toString());
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new FundRequestListener(this, dialog), new FundRequestErrorListener(this, dialog));
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getContext()).add(request);
        }
    }
}
