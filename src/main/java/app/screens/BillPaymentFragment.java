/*
 * Runs a two-step electricity bill payment. onCreateView binds the views, loads the operator list
 * into the spinner through BillOperatorListener, and watches both the spinner and the consumer
 * number. onClick either fetches the bill for the chosen operator and number or, once
 * BillInfoListener has stored a reference and amount, pays it through BillPaymentResponseHandler.
 * billReference is the shared switch between the two steps: BillInfoListener sets it, and any edit
 * to the number clears it, which returns the screen to the fetch step.
 */
package app.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

import app.api.ApiUrls;
import app.dialogs.AppUtils;

/**
 * Operator (electricity) bill: pick the operator, fetch the bill of a consumer number, then pay it.
 * An empty billReference fetches the bill; the fetched bill's reference pays it.
 */
public class BillPaymentFragment extends Fragment implements View.OnClickListener {

    public Spinner operatorSpinner;
    public EditText consumerNumberInput;
    public Button getBillButton;
    public View billInfoLayout, customerNameLayout, billAmountLayout, dueDateLayout, billNumberLayout, payButtonLayout;
    public TextView customerNameText, billAmountText, dueDateText;
    // Entry 0 of each is the "Select Operator" line
    public String[] operatorNames = {"Select Operator"}, operatorCodes = {""}, fieldNames = {""};
    /**
     * billAmount holds text from the server and is parsed only once billReference is non-empty.
     */
    public String billReference = "", billAmount = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_payment, container, false);
        operatorSpinner = view.findViewById(R.id.sp_bill_operator);
        consumerNumberInput = view.findViewById(R.id.edt_bill_consumer_number);
        getBillButton = view.findViewById(R.id.btn_bill_get);
        billInfoLayout = view.findViewById(R.id.layout_bill_info);
        customerNameLayout = view.findViewById(R.id.layout_bill_customer_name);
        billAmountLayout = view.findViewById(R.id.layout_bill_amount);
        dueDateLayout = view.findViewById(R.id.layout_bill_due_date);
        billNumberLayout = view.findViewById(R.id.layout_bill_number);
        payButtonLayout = view.findViewById(R.id.layout_bill_button);
        customerNameText = view.findViewById(R.id.txt_bill_customer_name);
        billAmountText = view.findViewById(R.id.txt_bill_amount);
        dueDateText = view.findViewById(R.id.txt_bill_due_date);
        getBillButton.setOnClickListener(this);

        consumerNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the number, including the clearing done on operator change, hides
                // the old bill and drops its reference, so the next click fetches again.
                billInfoLayout.setVisibility(View.GONE);
                getBillButton.setText("Get Bill");
                billReference = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Clearing the number fires the text watcher, which also resets billReference.
                consumerNumberInput.setText("");
                consumerNumberInput.setHint(fieldNames[position]);
                // Position 0 is the placeholder, so the number field and the button stay hidden
                // until a real operator is picked.
                billNumberLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                payButtonLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The operator list is fetched once for each view creation; when offline, the spinner
        // keeps only the placeholder.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ApiUrls.billProviderUrl + "MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword + "&Type=Electricity",
                    null, new BillOperatorListener(this), new BillPaymentErrorListener(this));
            // 60 s timeout with one retry; with multiplier 1.0, Volley grows the timeout to 120 s
            // for the retry.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getContext()).add(request);
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The position indexes fieldNames and operatorCodes; for example, position 1 is the first
        // biller from the list.
        int position = operatorSpinner.getSelectedItemPosition();
        String consumerNumber = consumerNumberInput.getText().toString();
        // An empty number gives an error naming the operator's field, that is "Please Enter Valid
        // " followed by that operator's field_name.
        if (consumerNumber.equalsIgnoreCase("")) {
            consumerNumberInput.setError("Please Enter Valid " + fieldNames[position]);
            return;
        }
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty reference means no bill has been fetched for this number yet, so this click
        // fetches it; the Optional parameters are sent empty.
        if (billReference.equalsIgnoreCase("")) {
            ProgressDialog dialog = showLoader();
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, ApiUrls.billRequestUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword
                    + "&kno=" + Uri.encode(consumerNumber) + "&board_code=" + operatorCodes[position] + "&Optional1=&Optional2=",
                    null, new BillInfoListener(this, dialog), new RetryToastErrorListener(this, dialog));
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getContext()).add(request);
        } else if (Double.parseDouble(billAmount) == 0) {
            AppUtils.showMessage(getActivity(), "Your Bill Amount is 0, this is not payable... \n\n आपकी बिल राशि 0 है, यह देय नहीं है ...");
        } else if (Double.parseDouble(billAmount) < 0) {
            AppUtils.showMessage(getActivity(), "Your Bill Amount is already Pay, this is not payable... \n\n आपकी बिल राशि पहले ही अदा है, यह देय नहीं है ...");
        } else {
            ProgressDialog dialog = showLoader();
            // The pay request sends the number and the stored reference but not the amount.
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, ApiUrls.billPayUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword
                    + "&kno=" + Uri.encode(consumerNumber) + "&Request_id=" + billReference,
                    null, new BillPaymentResponseHandler(this, dialog), new RetryToastErrorListener(this, dialog));
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getContext()).add(request);
        }
    }

    /**
     * Shows a non-cancelable loader with the custom layout on a transparent window background;
     * callers hand it to the response listeners.
     */
    private ProgressDialog showLoader() {
        ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
        dialog.setContentView(R.layout.custom_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
