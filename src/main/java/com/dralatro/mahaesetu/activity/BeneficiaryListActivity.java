/*
 * Runs a remitter's beneficiary screen. It shows the customer name and mobile number passed in the
 * intent, loads the beneficiaries through AppUtils.loadBeneficiaries, and lets the user add a
 * beneficiary or send money to one. Tapping a row opens a transfer dialog and asks the server to
 * send an OTP to the remitter's mobile. Verifying the OTP hands the loader and the activity to
 * MoneyTransferVisibilityHandler, and the dialog's three sections are published through AppUtils'
 * static fields. All clicks, from the activity and from the dialog, go through one onClick, and
 * each server call is a GET with a 60 s timeout and one retry.
 */
package com.dralatro.mahaesetu.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.BeneficiaryResultHandler;
import app.dialogs.DismissDialogErrorListener;
import app.dialogs.EmptyResponseListener;
import app.dialogs.MoneyTransferVisibilityHandler;
import app.dialogs.NoOpErrorListener;
import app.dialogs.OtpVerifyErrorHandler;
import app.dialogs.ResultDialogHandler;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A remitter's beneficiaries: the list, adding one, and a transfer to one (the OTP sent to the remitter is
 * verified first, which reveals the amount and the transfer button).
 */
public class BeneficiaryListActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ImageView backButton;
    public TextView customerNameText, mobileNumberText;
    public Button addBeneficiaryButton, saveBeneficiaryButton;
    public View addBeneficiaryLayout, progressLayout, listLayout;
    /**
     * otpInput and amountInput belong to the current transfer dialog and are rebound on each row
     * tap.
     */
    public EditText beneficiaryNameInput, accountNumberInput, ifscCodeInput, otpInput, amountInput;
    public ListView beneficiaryListView;
    public Dialog transferDialog;
    /**
     * Rows are key maps; onItemClick reads Beneficiary_Id, Name and Account at the tapped
     * position, so the order must match the ListView's rows.
     */
    public ArrayList<HashMap<String, String>> beneficiaryList;
    /**
     * beneficiaryId is set by a row tap and read by the transfer request; customerName and
     * mobileNumber are replaced by the intent extras.
     */
    public String customerName = "", mobileNumber = "", beneficiaryName = "", accountNumber = "", ifscCode = "", beneficiaryId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list);
        getSupportActionBar().hide();

        backButton = findViewById(R.id.img_back);
        customerNameText = findViewById(R.id.txt_customer_name);
        mobileNumberText = findViewById(R.id.txt_customer_mobile);
        addBeneficiaryButton = findViewById(R.id.btn_add_beneficiary);
        saveBeneficiaryButton = findViewById(R.id.btn_save_beneficiary);
        addBeneficiaryLayout = findViewById(R.id.lay_add_beneficiary);
        progressLayout = findViewById(R.id.lay_beneficiary_progress);
        listLayout = findViewById(R.id.lay_beneficiary_list);
        beneficiaryNameInput = findViewById(R.id.edt_beneficiary_name);
        accountNumberInput = findViewById(R.id.edt_account_number);
        ifscCodeInput = findViewById(R.id.edt_ifsc_code);
        beneficiaryListView = findViewById(R.id.list_beneficiary);

        // The caller must set the extras customer_name and number; mobileNumber is sent as
        // Mobile_no in every request here.
        customerName = getIntent().getStringExtra("customer_name");
        mobileNumber = getIntent().getStringExtra("number");
        customerNameText.setText(customerName);
        mobileNumberText.setText(mobileNumber);

        beneficiaryList = new ArrayList<>();
        backButton.setOnClickListener(this);
        addBeneficiaryButton.setOnClickListener(this);
        saveBeneficiaryButton.setOnClickListener(this);
        beneficiaryListView.setOnItemClickListener(this);

        // Called last, once the views, the list and the listeners are all in place.
        AppUtils.loadBeneficiaries(this, mobileNumber);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes beneficiaryList directly.
        HashMap<String, String> beneficiary = beneficiaryList.get(position);
        beneficiaryId = beneficiary.get("Beneficiary_Id");

        transferDialog = new Dialog(this);
        transferDialog.setContentView(R.layout.dialog_money_transfer);
        ((TextView) transferDialog.findViewById(R.id.txt_transfer_beneficiary)).setText(beneficiary.get("Name") + " - " + beneficiary.get("Account"));
        otpInput = transferDialog.findViewById(R.id.edt_otp);
        amountInput = transferDialog.findViewById(R.id.edt_transfer_amount);
        // Static fields, so code outside this activity can switch these sections; each tap
        // overwrites them with the new dialog's views.
        AppUtils.verifyLayout = transferDialog.findViewById(R.id.lay_verify_otp);
        AppUtils.detailsLayout = transferDialog.findViewById(R.id.lay_transfer_details);
        AppUtils.submitLayout = transferDialog.findViewById(R.id.lay_transfer_submit);
        // Both dialog buttons go to this activity's onClick, which tells them apart by id.
        transferDialog.findViewById(R.id.btn_verify_otp).setOnClickListener(this);
        transferDialog.findViewById(R.id.btn_transfer).setOnClickListener(this);
        // The dialog opens before the OTP request and stays open even when offline.
        transferDialog.show();

        // the server sends the OTP to the remitter's mobile
        if (AppUtils.isOnline(this)) {
            String otpUrl = ApiUrls.sendOtpUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword + "&Mobile_no=" + mobileNumber;
            // Both listeners are built with no arguments, so the OTP reply cannot update this
            // screen.
            Request<?> otpRequest = new JsonArrayRequest(Request.Method.GET, otpUrl, null, new EmptyResponseListener(), new NoOpErrorListener());
            RequestQueue otpQueue = Volley.newRequestQueue(this);
            otpRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            otpQueue.add(otpRequest);
        } else {
            Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // One handler for five ids. The two dialog buttons exist only after onItemClick, which
        // also sets otpInput, amountInput and beneficiaryId for those cases to read.
        switch (view.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }

            case R.id.btn_add_beneficiary: {
                // Visible becomes gone; any other state, invisible included, becomes visible.
                addBeneficiaryLayout.setVisibility(addBeneficiaryLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }

            case R.id.btn_save_beneficiary: {
                beneficiaryName = beneficiaryNameInput.getText().toString();
                accountNumber = accountNumberInput.getText().toString();
                ifscCode = ifscCodeInput.getText().toString();
                if (beneficiaryName.equalsIgnoreCase("")) {
                    beneficiaryNameInput.setError("Enter Beneficiary Name");
                } else if (accountNumber.equalsIgnoreCase("")) {
                    accountNumberInput.setError("Enter Account Number");
                } else if (ifscCode.length() < 11) {
                    ifscCodeInput.setError("Enter 11-Character IFSC Code");
                } else if (AppUtils.isOnline(this)) {
                    ProgressDialog loaderDialog = showLoader();
                    // Only the name is encoded; the account number and IFSC are appended as typed.
                    String url = ApiUrls.addBeneficiaryUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword + "&Mobile_no=" + mobileNumber
                            + "&Name=" + Uri.encode(beneficiaryName) + "&Account_no=" + accountNumber + "&IFSC=" + ifscCode;
                    // The result handler gets the activity and the loader; the error listener gets
                    // only the loader.
                    Request<?> addRequest = new StringRequest(Request.Method.GET, url, new BeneficiaryResultHandler(this, loaderDialog), new DismissDialogErrorListener(loaderDialog));
                    RequestQueue addQueue = Volley.newRequestQueue(this);
                    addRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                    addQueue.add(addRequest);
                } else {
                    Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.btn_verify_otp: {
                String otp = otpInput.getText().toString();
                if (otp.equalsIgnoreCase("")) {
                    otpInput.setError("Enter OTP");
                } else if (AppUtils.isOnline(this)) {
                    ProgressDialog loaderDialog = showLoader();
                    String url = ApiUrls.verifyOtpUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword + "&Mobile_no=" + mobileNumber + "&OTP=" + otp;
                    // The verify reply goes to MoneyTransferVisibilityHandler and errors go to
                    // OtpVerifyErrorHandler, both with the same loader and activity.
                    Request<?> verifyRequest = new JsonArrayRequest(Request.Method.GET, url, null, new MoneyTransferVisibilityHandler(loaderDialog, this), new OtpVerifyErrorHandler(loaderDialog, this));
                    RequestQueue verifyQueue = Volley.newRequestQueue(this);
                    verifyRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                    verifyQueue.add(verifyRequest);
                } else {
                    Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.btn_transfer: {
                String amount = amountInput.getText().toString();
                if (amount.equalsIgnoreCase("")) {
                    amountInput.setError("Enter Amount");
                } else if (AppUtils.isOnline(this)) {
                    // The dialog closes before the request, so after a failure a new transfer
                    // needs another row tap, which opens a new dialog and sends a new OTP.
                    transferDialog.dismiss();
                    ProgressDialog loaderDialog = showLoader();
                    // beneficiaryId is the one from the most recently tapped row.
                    String url = ApiUrls.moneyTransferUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword + "&Mobile_no=" + mobileNumber
                            + "&Beneficiary_Id=" + beneficiaryId + "&Amount=" + amount;
                    Request<?> transferRequest = new StringRequest(Request.Method.GET, url, new ResultDialogHandler(loaderDialog, this), new DismissDialogErrorListener(loaderDialog));
                    RequestQueue transferQueue = Volley.newRequestQueue(this);
                    transferRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                    transferQueue.add(transferRequest);
                } else {
                    Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Builds the full-screen loader: an indeterminate ProgressDialog whose content becomes the
     * custom loader layout on a transparent window, with Glide showing the animation. The caller
     * passes it to the request's listeners, and dismissing it is left to them.
     */
    private ProgressDialog showLoader() {
        ProgressDialog loaderDialog = ProgressDialog.show(this, null, null, true);
        loaderDialog.setContentView(R.layout.custom_loader);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView gif = loaderDialog.findViewById(R.id.gif_img_custom_loader);
        Glide.with(this).load(R.drawable.asclate_mini).into(gif);
        return loaderDialog;
    }
}
