/*
 * Lets the user pick a broadband provider, fill in the one to three account fields that provider
 * asks for, fetch the bill and then pay it, all through Volley GET requests. onCreateView binds
 * the views, applies optional theme colors and text from AppUtils, and asks for the provider list.
 * It also hooks a text watcher to the input fields and a handler to the provider spinner. Choosing
 * a provider reads boardCode, billType and the field labels from parallel arrays at the same
 * position, and shows that many input fields. onClick checks the visible fields and calls
 * fetchOrPayBill, which fetches while billStatus is empty and pays when it is "Second_time".
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.dialogs.AppUtils;
import shared.util.UiUtils;

/**
 * The fragment passes itself to every Volley listener it creates. Before any provider is chosen,
 * billType is still "", so a click on the button does nothing.
 */
public class BroadbandBillFragment extends Fragment implements View.OnClickListener{

    public SearchableSpinner providerSpinner;
    public TextInputLayout field1Layout,field2Layout,field3Layout,amountLayout,customerNameLayout,dueDateLayout;
    public TextInputEditText field1Input,field2Input,field3Input,amountInput,nameInput,dateInput;
    /**
     * These are parallel arrays indexed by spinner position. boardCodes, billTypes and fieldsJson
     * must match the spinner entries in length and order, because onItemSelected reads all three
     * at the same index.
     */
    public String[] boardCodes, providerNames, fieldsJson, billTypes;
    /**
     * These fields carry state from validation to the requests. consumerNumber, optional1 and
     * optional2 hold the typed values, billStatus chooses fetch or pay, and billAmount and
     * requestId are read only by the pay branch.
     */
    public String consumerNumber = "", billStatus = "", requestId = "", billAmount = "", boardCode = "", optional1 = "", optional2 = "";
    /**
     * The field names are labels taken from the provider's field JSON and reused in error
     * messages. billType "1", "2" or "3" is the number of input fields shown.
     */
    public String field1Name = "", field2Name = "", field3Name = "", billType = "";
    public Button fetchButton;
    public TextView titleView;
    public LinearLayout bottomLayout,topLayout;



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_broadband, container, false);
        providerSpinner = view.findViewById(R.id.sp_select_provider);
        field1Layout = view.findViewById(R.id.til_field_1);
        field2Layout = view.findViewById(R.id.til_field_2);
        field3Layout = view.findViewById(R.id.til_field_3);
        field1Input = view.findViewById(R.id.edt_field_1);
        field2Input = view.findViewById(R.id.edt_field_2);
        field3Input = view.findViewById(R.id.edt_field_3);
        customerNameLayout = view.findViewById(R.id.customer_name_Layout);
        dueDateLayout = view.findViewById(R.id.due_date_Layout);
        amountLayout = view.findViewById(R.id.amountLayout);
        nameInput = view.findViewById(R.id.nameField);
        dateInput = view.findViewById(R.id.dateField);
        amountInput = view.findViewById(R.id.amountField);
        titleView = view.findViewById(R.id.txt_title);
        topLayout = view.findViewById(R.id.linear_layout_broadband_1);
        bottomLayout = view.findViewById(R.id.linear_layout_broadband_2);
        fetchButton = view.findViewById(R.id.button1);

        // Theming applies only when landlineThemeEnabled equals "True", in any letter case. Each
        // color or text is applied only if its own setting is non-empty, and each color must be a
        // string Color.parseColor accepts, such as "#FF0000".
        if(!AppUtils.landlineThemeEnabled.equalsIgnoreCase("")){
            if(AppUtils.landlineThemeEnabled.equalsIgnoreCase("True")){
                if(!AppUtils.layoutColor.equalsIgnoreCase(""))
                    topLayout.setBackgroundColor(Color.parseColor(AppUtils.layoutColor));
                if(!AppUtils.buttonColor.equalsIgnoreCase(""))
                    fetchButton.setBackgroundColor(Color.parseColor(AppUtils.buttonColor));
                if(!AppUtils.titleColor.equalsIgnoreCase(""))
                    titleView.setTextColor(Color.parseColor(AppUtils.titleColor));
                if(!AppUtils.buttonTextColor.equalsIgnoreCase(""))
                    fetchButton.setTextColor(Color.parseColor(AppUtils.buttonTextColor));
                // The cast requires the bottom layout's current background drawable to be a
                // GradientDrawable; only its fill color changes.
                if(!AppUtils.backgroundColor.equalsIgnoreCase(""))
                    ((GradientDrawable)bottomLayout.getBackground().getCurrent()).setColor(Color.parseColor(AppUtils.backgroundColor));
                if(!AppUtils.titleText.equalsIgnoreCase(""))
                    titleView.setText(AppUtils.titleText);
                if(!AppUtils.buttonText.equalsIgnoreCase(""))
                    fetchButton.setText(AppUtils.buttonText);
            }
        }






        // Editing any field after a fetch makes the button fetch again
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears old errors and hides and empties the fetched amount, name and due date,
                // so no earlier bill stays on screen against changed input.
                field1Layout.setErrorEnabled(false);
                field2Layout.setErrorEnabled(false);
                field3Layout.setErrorEnabled(false);
                amountLayout.setVisibility(View.GONE);
                customerNameLayout.setVisibility(View.GONE);
                dueDateLayout.setVisibility(View.GONE);
                amountInput.setText("");
                nameInput.setText("");
                dateInput.setText("");
                fetchButton.setText("Get Bill");
                billStatus = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        field1Input.addTextChangedListener(fieldWatcher);
        field2Input.addTextChangedListener(fieldWatcher);
        field3Input.addTextChangedListener(fieldWatcher);


        // The fragment itself handles the click; onClick filters on the button id.
        fetchButton.setOnClickListener(this);


        if(AppUtils.isOnline(requireActivity())){

            // The provider query is built from AppUtils credentials plus Type=Broadband. Unlike
            // the bill requests, these values are not passed through encodeParam.
            String fetchProviders = UiUtils.appendToString(UiUtils.newBuilder("https://billpay.example/api/bbpsprovider.aspx?MobileNo=").append(AppUtils.mobileNumber).append("&Tpass="), AppUtils.transactionPassword, "&Type=Broadband");
            JsonObjectRequest fetchProvidersRequest = new JsonObjectRequest(Request.Method.GET, fetchProviders, null, new BroadbandResponseListener(this), new NoopErrorListener(this));
            // A new request queue is created for each request rather than shared.
            RequestQueue queue = Volley.newRequestQueue(requireContext());
            // The timeout is 60 s with one retry. Volley's backoff adds timeout times multiplier,
            // so the retry waits up to 120 s before the error listener runs.
            fetchProvidersRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            queue.add(fetchProvidersRequest);

        } else {
            Toast.makeText(requireContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }


        // Resets every input and result for the newly chosen provider, then sets up the fields
        // from that provider's entry.
        providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                field1Layout.setErrorEnabled(false);
                field2Layout.setErrorEnabled(false);
                field3Layout.setErrorEnabled(false);
                amountLayout.setVisibility(View.GONE);
                customerNameLayout.setVisibility(View.GONE);
                dueDateLayout.setVisibility(View.GONE);
                field1Input.setText("");
                field2Input.setText("");
                field3Input.setText("");
                amountInput.setText("");
                nameInput.setText("");
                dateInput.setText("");
                fetchButton.setText("Get Bill");
                boardCode = "";
                optional1 = "";
                optional2 = "";
                // The position must be a valid index into boardCodes, billTypes and fieldsJson.
                boardCode = boardCodes[position];
                try{
                    billType = billTypes[position];
                    // Each fieldsJson entry is a JSON array string, and each element is an object
                    // with a field_name.
                    JSONArray fieldsArray = new JSONArray(fieldsJson[position]);
                    // Only the first billType entries are used. For type "2" with three entries,
                    // the third is ignored. With fewer entries than billType, the missing labels
                    // keep the previous provider's hint and name. A billType outside 1 to 3 leaves
                    // field visibility unchanged.
                    if(billType.equalsIgnoreCase("1")){
                        field1Layout.setVisibility(View.VISIBLE);
                        field2Layout.setVisibility(View.GONE);
                        field3Layout.setVisibility(View.GONE);
                        for(int i = 0;i<fieldsArray.length();i++){
                            JSONObject eachField = fieldsArray.getJSONObject(i);
                            if(i==0) {
                                field1Name = eachField.getString("field_name");
                                field1Layout.setHint(field1Name);
                            }
                        }
                    } else if (billType.equalsIgnoreCase("2")) {
                        field1Layout.setVisibility(View.VISIBLE);
                        field2Layout.setVisibility(View.VISIBLE);
                        field3Layout.setVisibility(View.GONE);
                        for(int i = 0;i<fieldsArray.length();i++){
                            JSONObject eachField = fieldsArray.getJSONObject(i);
                            if(i==0) {
                                field1Name = eachField.getString("field_name");
                                field1Layout.setHint(field1Name);
                            } else if(i==1){
                                field2Name = eachField.getString("field_name");
                                field2Layout.setHint(field2Name);
                            }
                        }
                    } else if (billType.equalsIgnoreCase("3")) {
                        field1Layout.setVisibility(View.VISIBLE);
                        field2Layout.setVisibility(View.VISIBLE);
                        field3Layout.setVisibility(View.VISIBLE);
                        for(int i = 0;i<fieldsArray.length();i++){
                            JSONObject eachField = fieldsArray.getJSONObject(i);
                            if(i==0) {
                                field1Name = eachField.getString("field_name");
                                field1Layout.setHint(field1Name);
                            } else if(i==1){
                                field2Name = eachField.getString("field_name");
                                field2Layout.setHint(field2Name);
                            } else if(i==2){
                                field3Name = eachField.getString("field_name");
                                field3Layout.setHint(field3Name);
                            }
                        }
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }


            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // When online, the balance is refreshed each time the view is created.
        if(AppUtils.isOnline(requireActivity())){
            AppUtils.refreshBalanceForBroadband(requireActivity());
        } else
            Toast.makeText(requireContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.button1){
            // Validation follows the field count. Each visible field must be non-empty, checked in
            // order, and the first empty one gets the error while the others are cleared, so only
            // one message shows at a time.
            if (billType.equalsIgnoreCase("1")) {
                // Type "1" reads only consumerNumber. optional1 and optional2 stay "" from the
                // provider-selection reset, so the fetch sends them empty.
                consumerNumber = field1Input.getText().toString();
                String amount = amountInput.getText().toString();
                if(consumerNumber.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), field1Name, field1Layout);
                    field1Layout.setFocusable(true);
                    return;
                }
                field1Layout.setErrorEnabled(false);
            } else if (billType.equalsIgnoreCase("2")) {
                consumerNumber = field1Input.getText().toString();
                String amount = amountInput.getText().toString();
                optional1 = field2Input.getText().toString();
                if(consumerNumber.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), field1Name, field1Layout);
                    field2Layout.setErrorEnabled(false);
                    field1Layout.setFocusable(true);
                    return;
                }
                if(optional1.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), field2Name, field2Layout);
                    field1Layout.setErrorEnabled(false);
                    field2Layout.setFocusable(true);
                    return;
                }
                field1Layout.setErrorEnabled(false);
                field2Layout.setErrorEnabled(false);
            } else if (billType.equalsIgnoreCase("3")) {
                // Example: with type "3", field 1 filled and field 2 empty, field 2 gets "Please
                // Enter Valid " plus its label, fields 1 and 3 lose their errors, and no request
                // is sent.
                consumerNumber = field1Input.getText().toString();
                String amount = amountInput.getText().toString();
                optional1 = field2Input.getText().toString();
                optional2 = field3Input.getText().toString();
                if(consumerNumber.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), field1Name, field1Layout);
                    field2Layout.setErrorEnabled(false);
                    field3Layout.setErrorEnabled(false);
                    field1Layout.setFocusable(true);
                    return;
                }
                if(optional1.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), field2Name, field2Layout);
                    field1Layout.setErrorEnabled(false);
                    field3Layout.setErrorEnabled(false);
                    field2Layout.setFocusable(true);
                    return;
                }
                if(optional2.equalsIgnoreCase("")){
                    UiUtils.setFieldError(UiUtils.newBuilder("Please Enter Valid "), field3Name, field3Layout);
                    field1Layout.setErrorEnabled(false);
                    field2Layout.setErrorEnabled(false);
                    field3Layout.setFocusable(true);
                    return;
                }
                field1Layout.setErrorEnabled(false);
                field2Layout.setErrorEnabled(false);
                field3Layout.setErrorEnabled(false);
            } else {
                // The click is ignored when no provider is chosen yet (billType "") or the type is
                // not 1 to 3.
                return;
            }

            // Reached only after every visible field has passed.
            fetchOrPayBill();

        }
    }

    public void fetchOrPayBill(){

        // billStatus decides the step: "" fetches, "Second_time" pays, and any other value leaves
        // the click with no effect.
        if(billStatus.equalsIgnoreCase("")) {

            // First time: fetch the bill details
            final ProgressDialog loaderDialog = ProgressDialog.show(requireContext(), null, null, true);
            // The loader is an indeterminate dialog with a custom layout, and Glide loads the
            // animation drawable into its image view.
            loaderDialog.setContentView(R.layout.custom_loader);
            ImageView loaderImg = (ImageView) UiUtils.findLoaderView(Color.TRANSPARENT,
                    loaderDialog.getWindow(),
                    loaderDialog,
                    R.id.gif_img_custom_loader);

            Glide.with(this)
                    .load(R.drawable.asclate_mini)
                    .into(loaderImg);

            // Typed values and the board code go through encodeParam, so characters such as & or
            // spaces cannot split the query. The member id and password are appended as they are.
            String fetchBill = UiUtils.newBuilder("https://billpay.example/api/bbpsrequest.aspx?memberid=").append(AppUtils.memberId).append("&tpass=").append(AppUtils.transactionPassword).append("&kno=").append(encodeParam(consumerNumber)).append("&board_code=").append(encodeParam(boardCode)).append("&Optional1=").append(encodeParam(optional1)).append("&Optional2=").append(encodeParam(optional2)).toString();
            // The loader dialog goes to both the success listener and the error listener of the
            // JSON array request.
            JsonArrayRequest fetchBillRequest = new JsonArrayRequest(Request.Method.GET, fetchBill, null, new FetchBillResponseListener(this, loaderDialog), new RetryToastErrorListener(this, loaderDialog));
            RequestQueue queue = Volley.newRequestQueue(requireContext());
            fetchBillRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            queue.add(fetchBillRequest);


        } else if(billStatus.equalsIgnoreCase("Second_time")){

            // billAmount must parse as a number here. A zero or negative amount stops with a
            // bilingual message instead of paying.
            double billAmountDouble = Double.parseDouble(billAmount);
            if(billAmountDouble == 0) {
                AppUtils.showMessage(requireActivity(), "Your Bill Amount is 0, this is not payable... \n\n आपकी बिल राशि 0 है, यह देय नहीं है ...");
                return;
            }
            else if(billAmountDouble < 0) {
                AppUtils.showMessage(requireActivity(), "Your Bill Amount is already Pay, this is not payable... \n\n आपकी बिल राशि पहले ही अदा है, यह देय नहीं है ...");
                return;
            }

            // Only a positive amount gets this far, and payment then needs a connection.
            if (AppUtils.isOnline(requireActivity())) {

                final ProgressDialog loaderDialog = ProgressDialog.show(requireContext(), null, null, true);
                loaderDialog.setContentView(R.layout.custom_loader);
                ImageView loaderImg = (ImageView) UiUtils.findLoaderView(Color.TRANSPARENT,
                        loaderDialog.getWindow(),
                        loaderDialog,
                        R.id.gif_img_custom_loader);

                Glide.with(this)
                        .load(R.drawable.asclate_mini)
                        .into(loaderImg);



                // Payment names the bill only by consumer number and requestId; the board code and
                // optional fields are not sent again.
                String payBill = UiUtils.newBuilder("https://billpay.example/api/bbpsbillpay.aspx?memberid=").append(AppUtils.memberId).append("&tpass=").append(AppUtils.transactionPassword).append("&kno=").append(encodeParam(consumerNumber)).append("&Request_id=").append(encodeParam(requestId)).toString();
                JsonArrayRequest payBillRequest = new JsonArrayRequest(Request.Method.GET, payBill, null, new PayBillResponseListener(this, loaderDialog), new RetryToastErrorListener(this, loaderDialog));
                RequestQueue queue = Volley.newRequestQueue(requireContext());
                payBillRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                queue.add(payBillRequest);

            } else {
                Toast.makeText(requireContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Encodes a query value as UTF-8 form data and turns null into "". For example, "12 34&x"
     * becomes "12+34%26x". UTF-8 is always available in Java, so the wrapped exception is not
     * expected.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
