/*
 * Looks up a bill and then pays it, through a two-step flow on one button. On creation the
 * fragment requests the biller list and the member balance. Choosing a spinner entry reads the
 * parallel arrays billerCodes, providerTypes and fieldDefinitions at that position to set
 * boardCode and show one to three labelled input fields. The button validates the visible fields,
 * then fetchBill either requests the bill details or, when paymentState is "Second_time", pays
 * using billAmount and requestId. Any edit to an input field resets paymentState and hides the
 * fetched details, so a changed number must be fetched again before it can be paid.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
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

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;
import shared.util.UiUtils;

public class HathwayBillFragment extends Fragment implements View.OnClickListener {

    /**
     * The first input's text when the button was last pressed, sent as kno in both the details and
     * the pay request after Uri.encode.
     */
    public String consumerNumber = "";
    /**
     * Chooses what fetchBill does: empty requests the details, "Second_time" pays, and any other
     * value does nothing. The field watcher resets it to empty, also when a spinner choice clears
     * the fields.
     */
    public String paymentState = "";
    /**
     * Sent as Request_id and read only by the pay step.
     */
    public String requestId = "";
    /**
     * Parsed with Double.parseDouble before paying. Zero and negative amounts get an alert instead
     * of a request.
     */
    public String billAmount = "";
    /**
     * Sent as board_code. It is taken from billerCodes at the selected spinner position.
     */
    public String boardCode = "";
    /**
     * The second and third inputs, sent as Optional1 and Optional2. A new spinner choice resets
     * them to empty, and only types 2 and 3 fill them, so type 1 sends both empty.
     */
    public String optional1 = "";
    public String optional2 = "";
    /**
     * Hints read from field_name. They are reused in the validation text, e.g. "Please Enter Valid
     * " followed by label1.
     */
    public String label1 = "",label2 = "",label3 = "";
    /**
     * The number of inputs as a string: "1", "2" or "3". While it holds any other value, including
     * the initial empty one, onClick does nothing.
     */
    public String providerType = "";
    public String[] billerNames;
    /**
     * billerCodes, fieldDefinitions (JSON array text per biller) and providerTypes are indexed by
     * spinner position, so each needs an entry for every spinner item.
     */
    public String[] billerCodes;
    public String[] fieldDefinitions;
    public String[] providerTypes;

    public TextInputLayout layoutField1,layoutField2,layoutField3,amountLayout,customerNameLayout,dueDateLayout;
    public TextInputEditText field1Edit,field2Edit,field3Edit,amountEdit,nameEdit,dateEdit;
    public Button getBillButton;
    public SearchableSpinner providerSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read but not kept
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hath_way, container, false);

        // All views are looked up once here. The watcher, the spinner listener and onClick rely on
        // these fields.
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
                // Every change in any of the three inputs clears errors, empties the fetched
                // amount, name and due date, and hides their layouts.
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
                // An empty state sends the next press back to the details request in fetchBill.
                paymentState ="";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // One watcher instance serves all three inputs.
        field1Edit.addTextChangedListener(fieldWatcher);
        field2Edit.addTextChangedListener(fieldWatcher);
        field3Edit.addTextChangedListener(fieldWatcher);

        getBillButton.setOnClickListener(this);

        // The biller list request runs only when online. Its response goes to BillerListListener
        // and its error to NoopErrorListener, both given this fragment.
        if (AppUtils.isOnline(getActivity())) {
            String url = UiUtils.newBuilder("https://portal.example/api/bbpsprovider.aspx?MobileNo=").append(AppUtils.mobileNumber).append("&Tpass=").append(AppUtils.transactionPassword).append("&Type=Hathway").toString();
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new BillerListListener(this), new NoopErrorListener(this));
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            // A 60 s timeout with one retry. Multiplier 1 makes Volley double the timeout, so the
            // retry waits up to 120 s.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            requestQueue.add(request);
        }else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }

        // A new choice clears every input and the fetched details, then loads boardCode,
        // providerType and the field layout from the arrays at position. Clearing the inputs fires
        // the field watcher, which also resets paymentState.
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
                // The optional values are cleared so the previous biller's values are not sent.
                boardCode = "";
                optional1 = "";
                optional2 = "";
                boardCode = billerCodes[position];
                try {
                    // providerType is set before the JSON is parsed, so onClick uses the new type
                    // even if parsing fails below.
                    providerType = providerTypes[position];

                    // If parsing fails, control jumps to the catch, and every visibility and hint
                    // change below is skipped.
                    JSONArray array = new JSONArray(fieldDefinitions[position]);

                    // The provider type tells how many input fields the biller needs
                    if (providerType.equalsIgnoreCase("1")){
                        layoutField1.setVisibility(View.VISIBLE);
                        layoutField2.setVisibility(View.GONE);
                        layoutField3.setVisibility(View.GONE);

                        // Type 1 uses only the first definition; further entries are read but
                        // ignored.
                        for (int i=0;i<array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            if (i==0){label1 = object.getString("field_name");
                                layoutField1.setHint(label1);}
                        }

                    }else if (providerType.equalsIgnoreCase("2")){
                        // Example: type "2" with [{"field_name":"A"},{"field_name":"B"}] hints
                        // field 1 with A and field 2 with B, and hides field 3.
                        layoutField1.setVisibility(View.VISIBLE);
                        layoutField2.setVisibility(View.VISIBLE);
                        layoutField3.setVisibility(View.GONE);

                        for (int i=0;i<array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            if (i==0){label1 = object.getString("field_name");
                                layoutField1.setHint(label1);}
                            else if (i==1){label2 = object.getString("field_name");
                                layoutField2.setHint(label2);}
                        }

                    }else if (providerType.equalsIgnoreCase("3")){
                        layoutField1.setVisibility(View.VISIBLE);
                        layoutField2.setVisibility(View.VISIBLE);
                        layoutField3.setVisibility(View.VISIBLE);

                        // Type 3 fills all three hints. A type other than 1, 2 or 3 leaves every
                        // layout as the previous choice left it.
                        for (int i=0;i<array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            if (i==0){label1 = object.getString("field_name");
                                layoutField1.setHint(label1);}
                            else if (i==1){label2 = object.getString("field_name");
                                layoutField2.setHint(label2);}
                            else if (i==2){label3 = object.getString("field_name");
                                layoutField3.setHint(label3);}
                        }
                    }

                } catch (JSONException e) {
                    // A missing field_name or a bad entry only prints the trace. Hints set before
                    // it stay, and later ones keep their old text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The balance load also runs only when online. Offline, both this branch and the biller
        // list branch show the offline toast, so it appears twice.
        if (AppUtils.isOnline(getActivity())) {
            AppUtils.loadBalance(getActivity());
        }else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only button1 is handled. The inputs are checked in order, and the first empty one gets the
     * error while the others' errors are cleared. Example: type 3 with field 1 filled and field 2
     * empty marks field 2 and clears fields 1 and 3.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button1){
            if (providerType.equalsIgnoreCase("1")){
                consumerNumber = field1Edit.getText().toString();
                amountEdit.getText().toString();
                // Only an exactly empty string fails. Values are not trimmed, so a single space
                // passes and is sent.
                if (consumerNumber.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label1, layoutField1);
                    layoutField1.setFocusable(true);
                }else {
                    layoutField1.setErrorEnabled(false);
                    fetchBill();
                }

            }else if (providerType.equalsIgnoreCase("2")){
                // The values are stored in the fields before validation, so they are kept even
                // when a check fails.
                consumerNumber = field1Edit.getText().toString();
                amountEdit.getText().toString();
                optional1 = field2Edit.getText().toString();
                if (consumerNumber.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label1, layoutField1);
                    layoutField2.setErrorEnabled(false);
                    layoutField1.setFocusable(true);
                }else if (optional1.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label2, layoutField2);
                    layoutField1.setErrorEnabled(false);
                    layoutField2.setFocusable(true);
                }else {
                    layoutField1.setErrorEnabled(false);
                    layoutField2.setErrorEnabled(false);
                    fetchBill();
                }
            }else if (providerType.equalsIgnoreCase("3")){
                consumerNumber = field1Edit.getText().toString();
                amountEdit.getText().toString();
                optional1 = field2Edit.getText().toString();
                optional2 = field3Edit.getText().toString();
                if (consumerNumber.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label1, layoutField1);
                    layoutField2.setErrorEnabled(false);
                    layoutField3.setErrorEnabled(false);
                    layoutField1.setFocusable(true);
                }else if (optional1.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label2, layoutField2);
                    layoutField1.setErrorEnabled(false);
                    layoutField3.setErrorEnabled(false);
                    layoutField2.setFocusable(true);
                }else if (optional2.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), label3, layoutField3);
                    layoutField1.setErrorEnabled(false);
                    layoutField2.setErrorEnabled(false);
                    layoutField3.setFocusable(true);
                }else {
                    layoutField1.setErrorEnabled(false);
                    layoutField2.setErrorEnabled(false);
                    layoutField3.setErrorEnabled(false);
                    fetchBill();
                }
            }
        }
    }

    // The first call fetches the bill details, the second one pays the fetched bill
    public void fetchBill(){
        // The details step sends kno, board_code and both optional values. It makes no
        // connectivity check; the pay step below does.
        if (paymentState.equalsIgnoreCase("")){
            // A loader dialog: UiUtils.findLoaderView returns its ImageView, and Glide loads the
            // loader drawable into it.
            ProgressDialog progressDialog = ProgressDialog.show(getContext(), null,null,true);
            progressDialog.setContentView(R.layout.custom_loader);
            ImageView imageView = (ImageView) UiUtils.findLoaderView(Color.TRANSPARENT, progressDialog.getWindow(), progressDialog, R.id.gif_img_custom_loader);
            Glide.with(this).load(R.drawable.asclate_mini).into(imageView);
            String url = UiUtils.newBuilder("https://portal.example/api/bbpsrequest.aspx?memberid=").append(AppUtils.memberId).append("&tpass=").append(AppUtils.transactionPassword).append("&kno=").append(Uri.encode(consumerNumber)).append("&board_code=").append(boardCode).append("&Optional1=").append(Uri.encode(optional1)).append("&Optional2=").append(Uri.encode(optional2)).toString();
            // Details go to BillDetailsResponseListener and errors to BillRetryToastListener; both
            // get the dialog.
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new BillDetailsResponseListener(this, progressDialog), new BillRetryToastListener(this,progressDialog));
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            requestQueue.add(request);
        } else if (paymentState.equalsIgnoreCase("Second_time")){
            // Examples: "0" or "0.00" give the zero alert, "-15" the already-paid alert, and
            // "249.50" goes on to the pay request. Text that is not a number throws
            // NumberFormatException here.
            double amount=Double.parseDouble(billAmount);
            if (amount == 0.0){
                AppUtils.showAlert(getActivity(),"Your Bill Amount is 0, this is not payable... \n\n आपकी बिल राशि 0 है, यह देय नहीं है ...");
            }
            else if (amount <0.0){
                AppUtils.showAlert(getActivity(),"Your Bill Amount is already Pay, this is not payable... \n\n आपकी बिल राशि पहले ही अदा है, यह देय नहीं है ...");
            }
            else{
                if (AppUtils.isOnline(getActivity())) {
                    ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
                    progressDialog.setContentView(R.layout.custom_loader);
                    ImageView imageView = (ImageView) UiUtils.findLoaderView(Color.TRANSPARENT, progressDialog.getWindow(), progressDialog, R.id.gif_img_custom_loader);
                    Glide.with(this).load(R.drawable.asclate_mini).into(imageView);
                    // The pay request sends only kno and Request_id with the member credentials.
                    // The biller code and optional values are not repeated.
                    String url = UiUtils.newBuilder("https://portal.example/api/bbpsbillpay.aspx?memberid=").append(AppUtils.memberId).append("&tpass=").append(AppUtils.transactionPassword).append("&kno=").append(Uri.encode(consumerNumber)).append("&Request_id=").append(requestId).toString();
                    // The pay result goes to BillPayResponseListener.
                    JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new BillPayResponseListener(this, progressDialog), new BillRetryToastListener(this, progressDialog));
                    RequestQueue requestQueue = Volley.newRequestQueue(getContext());
                    request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                    requestQueue.add(request);
                }else {
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
