/*
 * Runs the FASTag bill payment screen in two steps over one button. Opening the view requests the
 * biller list and refreshes the balance, and choosing a biller shows one to three input fields
 * labelled from that biller's parameter list. A click validates the visible fields and calls
 * submitPayment. While paymentState is empty, submitPayment fetches the bill; once paymentState is
 * "Second_time", it pays it using requestId and billAmount from the fetch. Editing a field or
 * choosing another biller empties paymentState and hides the fetched bill, so the next click
 * fetches again.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralatro.mahaesetu.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class FastagBillFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These are parallel arrays indexed by spinner position. billerIds, inputParamCounts and
     * inputParameters must hold one entry per spinner item, in the same order, before the spinner
     * reports a selection.
     */
    public String[] billerNames, billerIds;
    public String[] inputParameters;
    public String[] inputParamCounts;
    public SearchableSpinner providerSpinner;
    public TextInputLayout layoutField1, layoutField2, layoutField3;
    public TextInputEditText field1Edit, field2Edit, field3Edit;

    /**
     * Taken from the first input field on each click and URI-encoded into both the fetch and the
     * pay request.
     */
    public String consumerNumber = "";
    /**
     * paymentState selects the step in submitPayment, and requestId and billAmount carry the
     * fetched bill into the pay request. label1 to label3 are the field names used in hints and
     * error text. fieldCount is the selected biller's field count as text.
     */
    public String paymentState, requestId, billAmount, boardCode, optional1, optional2, label1, label2, label3, fieldCount;
    public TextInputLayout customerNameLayout, dueDateLayout, amountLayout;
    public TextInputEditText nameEdit, dateEdit, amountEdit;

    public Button getBillButton;

    /**
     * Every string starts empty. Because fieldCount "" matches no branch in onClick, a click does
     * nothing until a biller is chosen. Because paymentState is "", the first submit is a fetch.
     */
    public FastagBillFragment() {
        // Required empty public constructor
        paymentState = "";
        requestId = "";
        billAmount = "";
        boardCode = "";
        optional1 = "";
        optional2 = "";
        label1 = "";
        label2 = "";
        label3 = "";
        fieldCount = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fasttag_recharge, container, false);
        providerSpinner = view.findViewById(R.id.sp_select_provider);
        layoutField1 = view.findViewById(R.id.til_field_1);
        layoutField2 = view.findViewById(R.id.til_field_2);
        layoutField3 = view.findViewById(R.id.til_field_3);
        field1Edit = view.findViewById(R.id.edt_field_1);
        field2Edit = view.findViewById(R.id.edt_field_2);
        field3Edit = view.findViewById(R.id.edt_field_3);
        customerNameLayout = view.findViewById(R.id.customer_name_Layout);
        dueDateLayout = view.findViewById(R.id.due_date_Layout);
        amountLayout = view.findViewById(R.id.amountLayout);
        nameEdit = view.findViewById(R.id.nameField);
        dateEdit = view.findViewById(R.id.dateField);
        amountEdit = view.findViewById(R.id.amountField);
        TextView titleText = view.findViewById(R.id.txt_title);
        getBillButton = view.findViewById(R.id.button1);

        // Editing any field after a fetch makes the button fetch again
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke in the three input fields. It clears their errors and
                // empties and hides the fetched name, due date and amount. The watcher is not
                // attached to amountEdit, nameEdit or dateEdit, so emptying them here does not
                // re-enter this method.
                layoutField1.setErrorEnabled(false);
                layoutField2.setErrorEnabled(false);
                layoutField3.setErrorEnabled(false);
                amountLayout.setVisibility(View.GONE);
                customerNameLayout.setVisibility(View.GONE);
                dueDateLayout.setVisibility(View.GONE);
                amountEdit.setText("");
                nameEdit.setText("");
                dateEdit.setText("");
                getBillButton.setText("Get Bill");
                // Emptied so the next submitPayment fetches again instead of paying with the old
                // requestId.
                paymentState = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        field1Edit.addTextChangedListener(fieldWatcher);
        field2Edit.addTextChangedListener(fieldWatcher);
        field3Edit.addTextChangedListener(fieldWatcher);

        getBillButton.setOnClickListener(this);

        // The biller list is requested only when online. ProviderResponseListener receives the
        // reply and NoopErrorListener receives any failure.
        if (AppUtils.isOnline(getActivity())) {
            String url = "https://service.example/api/bbpsprovider.aspx?MobileNo=" + AppUtils.mobileNumber
                    + "&Tpass=" + AppUtils.transactionPassword + "&Type=Fastag";
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, new ProviderResponseListener(this),
                    new NoopErrorListener(this));
            RequestQueue queue = Volley.newRequestQueue(getContext());
            // Volley's DefaultRetryPolicy waits 60000 ms and allows one retry. With multiplier 1
            // it grows the timeout by 60000 ms to 120000 ms for that retry. The fetch and pay
            // requests use the same policy.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            queue.add(jsonRequest);
        } else
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();

        // A new biller resets the whole form. Setting the three field texts to "" also fires the
        // text watcher, which repeats the reset and empties paymentState.
        providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                layoutField1.setErrorEnabled(false);
                layoutField2.setErrorEnabled(false);
                layoutField3.setErrorEnabled(false);
                amountLayout.setVisibility(View.GONE);
                customerNameLayout.setVisibility(View.GONE);
                dueDateLayout.setVisibility(View.GONE);
                field1Edit.setText("");
                field2Edit.setText("");
                field3Edit.setText("");
                amountEdit.setText("");
                nameEdit.setText("");
                dateEdit.setText("");
                getBillButton.setText("Get Bill");
                boardCode = "";
                optional2 = "";
                optional1 = "";
                // Of the empty assignments above, only those to optional1 and optional2 last,
                // because boardCode is replaced here by the selected biller's id.
                boardCode = billerIds[position];
                try {
                    // fieldCount is stored before the parameter JSON is parsed, so it stays set
                    // even if parsing throws. In that case the catch only logs, and field
                    // visibility and hints stay as they were.
                    fieldCount = inputParamCounts[position];
                    JSONArray inputArray = new JSONArray(inputParameters[position]);
                    // Only counts "1", "2" and "3" change the layout; any other value leaves
                    // visibility and hints unchanged. Each loop names only as many fields as the
                    // count. With count "2" and three entries, entries 0 and 1 become label1 and
                    // label2, and entry 2 is skipped.
                    if (fieldCount.equalsIgnoreCase("1")) {
                        layoutField1.setVisibility(View.VISIBLE);
                        layoutField2.setVisibility(View.GONE);
                        layoutField3.setVisibility(View.GONE);
                        for (int j = 0; j < inputArray.length(); j++) {
                            // Each entry must be an object with a field_name key. A missing key
                            // throws into the catch, and any hints set before that point remain.
                            JSONObject jsonObject = inputArray.getJSONObject(j);
                            if (j == 0) {
                                label1 = jsonObject.getString("field_name");
                                layoutField1.setHint(label1);
                            }
                        }
                    } else if (fieldCount.equalsIgnoreCase("2")) {
                        layoutField1.setVisibility(View.VISIBLE);
                        layoutField2.setVisibility(View.VISIBLE);
                        layoutField3.setVisibility(View.GONE);
                        for (int j = 0; j < inputArray.length(); j++) {
                            JSONObject jsonObject = inputArray.getJSONObject(j);
                            if (j == 0) {
                                label1 = jsonObject.getString("field_name");
                                layoutField1.setHint(label1);
                            } else if (j == 1) {
                                label2 = jsonObject.getString("field_name");
                                layoutField2.setHint(label2);
                            }
                        }
                    } else if (fieldCount.equalsIgnoreCase("3")) {
                        layoutField1.setVisibility(View.VISIBLE);
                        layoutField2.setVisibility(View.VISIBLE);
                        layoutField3.setVisibility(View.VISIBLE);
                        for (int j = 0; j < inputArray.length(); j++) {
                            JSONObject jsonObject = inputArray.getJSONObject(j);
                            if (j == 0) {
                                label1 = jsonObject.getString("field_name");
                                layoutField1.setHint(label1);
                            } else if (j == 1) {
                                label2 = jsonObject.getString("field_name");
                                layoutField2.setHint(label2);
                            } else if (j == 2) {
                                label3 = jsonObject.getString("field_name");
                                layoutField3.setHint(label3);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The balance for bill payment is refreshed on each view creation, again only when online.
        if (AppUtils.isOnline(getActivity())) {
            AppUtils.refreshBalanceForBillPay(getActivity());
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        // Only the get-bill button is handled.
        switch (view.getId()) {
            case R.id.button1:

                // Each branch reads the visible fields and stops at the first empty one. It marks
                // that field with an error built from its label and turns the other fields' errors
                // off. submitPayment runs only when every visible field is filled.
                if (fieldCount.equalsIgnoreCase("1")) {
                    // With one field, optional1 and optional2 are not read and stay empty as the
                    // biller selection left them.
                    consumerNumber = field1Edit.getText().toString();
                    amountEdit.getText().toString();
                    // The comparison is with the untrimmed text, so a field holding only spaces
                    // counts as filled.
                    if (consumerNumber.equalsIgnoreCase("")) {
                        layoutField1.setError("Please Enter Valid " + label1);
                        layoutField1.setFocusable(true);
                        return;
                    }
                    layoutField1.setErrorEnabled(false);
                    submitPayment();
                } else if (fieldCount.equalsIgnoreCase("2")) {
                    consumerNumber = field1Edit.getText().toString();
                    amountEdit.getText().toString();
                    // With two fields, optional2 keeps the empty value set on biller selection.
                    optional1 = field2Edit.getText().toString();

                    if (consumerNumber.equalsIgnoreCase("")) {
                        layoutField1.setError("Please Enter Valid " + label1);
                        layoutField2.setErrorEnabled(false);
                        layoutField1.setFocusable(true);
                        return;
                    } else if (optional1.equalsIgnoreCase("")) {
                        layoutField2.setError("Please Enter Valid " + label2);
                        layoutField1.setErrorEnabled(false);
                        layoutField2.setFocusable(true);
                        return;
                    }
                    layoutField1.setErrorEnabled(false);
                    layoutField2.setErrorEnabled(false);
                    submitPayment();
                } else if (fieldCount.equalsIgnoreCase("3")) {
                    // With three fields, field1 gives the consumer number, field2 gives optional1
                    // and field3 gives optional2.
                    consumerNumber = field1Edit.getText().toString();
                    amountEdit.getText().toString();
                    optional1 = field2Edit.getText().toString();
                    optional2 = field3Edit.getText().toString();

                    if (consumerNumber.equalsIgnoreCase("")) {
                        layoutField1.setError("Please Enter Valid " + label1);
                        layoutField2.setErrorEnabled(false);
                        layoutField3.setErrorEnabled(false);
                        layoutField1.setFocusable(true);
                        return;
                    } else if (optional1.equalsIgnoreCase("")) {
                        layoutField2.setError("Please Enter Valid " + label2);
                        layoutField1.setErrorEnabled(false);
                        layoutField3.setErrorEnabled(false);
                        layoutField2.setFocusable(true);
                        return;
                    } else if (optional2.equalsIgnoreCase("")) {
                        layoutField3.setError("Please Enter Valid " + label3);
                        layoutField1.setErrorEnabled(false);
                        layoutField2.setErrorEnabled(false);
                        layoutField3.setFocusable(true);
                        return;
                    }
                    layoutField1.setErrorEnabled(false);
                    layoutField2.setErrorEnabled(false);
                    layoutField3.setErrorEnabled(false);
                    submitPayment();
                }

        }
    }

    // An empty paymentState requests the bill; "Second_time" pays the requested bill
    public void submitPayment() {

        // Any other paymentState, compared ignoring case, makes this method do nothing.
        if (paymentState.equalsIgnoreCase("")) {
            // The progress dialog's content is replaced by the custom loader layout on a
            // transparent window background, and Glide loads the loader drawable into its image
            // view. The same dialog is handed to both listeners so either can close it.
            ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
            dialog.setContentView(R.layout.custom_loader);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView imageView = dialog.findViewById(R.id.gif_img_custom_loader);
            Glide.with(this)
                    .load(R.drawable.asclate_mini)
                    .into(imageView);
            // consumerNumber, optional1 and optional2 are URI-encoded, so spaces or & in user
            // input cannot split the query. boardCode comes from the biller list and is appended
            // as it is.
            String url = "https://service.example/api/bbpsrequest.aspx?memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword + "&kno="
                    + Uri.encode(consumerNumber) + "&board_code=" + boardCode + "&Optional1=" + Uri.encode(optional1) + "&Optional2=" + Uri.encode(optional2);
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                    new BillFetchListener(this, dialog),
                    new BillErrorToastListener(this, dialog));
            RequestQueue queue = Volley.newRequestQueue(getContext());
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            queue.add(request);
        } else if (paymentState.equalsIgnoreCase("Second_time")) {
            // billAmount must be numeric text, because Double.parseDouble throws
            // NumberFormatException otherwise, including on the empty starting value. For example,
            // "0" shows the not-payable message, "-12.5" shows the already-paid message, and
            // "350.00" goes on to the pay request.
            double amount = Double.parseDouble(billAmount);
            if (amount == 0) {
                AppUtils.showMessage(getActivity(), "Your Bill Amount is 0, this is not payable... \n\n आपकी बिल राशि 0 है, यह देय नहीं है ...");
            } else if (amount < 0) {
                AppUtils.showMessage(getActivity(), "Your Bill Amount is already Pay, this is not payable... \n\n आपकी बिल राशि पहले ही अदा है, यह देय नहीं है ...");
            } else {
                // When offline, only the toast is shown and paymentState stays "Second_time", so
                // another click tries the payment again.
                if (AppUtils.isOnline(getActivity())) {
                    ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
                    dialog.setContentView(R.layout.custom_loader);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif_img_custom_loader);
                    Glide.with(this)
                            .load(R.drawable.asclate_mini)
                            .into(imageView);
                    // The pay request identifies the bill by consumer number and the requestId
                    // from the fetch; the amount is not part of the URL.
                    String url = "https://service.example/api/bbpsbillpay.aspx?memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword +
                            "&kno=" + Uri.encode(consumerNumber) + "&Request_id=" + requestId;
                    JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                            new BillPayResponseListener(this, dialog),
                            new RetryToastErrorListener(this, dialog));
                    RequestQueue queue = Volley.newRequestQueue(getContext());
                    request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                    queue.add(request);
                } else
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
