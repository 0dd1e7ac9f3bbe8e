/*
 * Water bill screen: it loads a provider list, shows one to three input fields for the chosen
 * provider, then fetches and pays a bill through Volley GET requests. onCreateView binds the
 * views, applies optional theme overrides from AppUtils and hands the provider response to
 * WaterBillerListListener. The spinner handler then reads providerCodes, providerTypes and
 * providerFields by the selected position. A button click validates the visible fields and calls
 * fetchOrPayBill, whose branch is chosen by billState. The list, fetch and pay listeners all
 * receive this fragment, so its public fields are the state shared between the screen and those
 * callbacks.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralatro.mahaesetu.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class WaterBillFragment extends Fragment implements View.OnClickListener {


    /**
     * consumerNumber comes from the first input field, and billState decides whether the next
     * click fetches or pays. requestId and billAmount are read by the pay branch, so billAmount
     * must hold numeric text whenever billState is "Second_time", because it is parsed with
     * Double.parseDouble.
     */
    public String consumerNumber = "", billState = "", requestId = "", billAmount = "";

    public TextInputLayout field1Layout, field2Layout, field3Layout, amountLayout, customerNameLayout, dueDateLayout;

    public TextInputEditText field1Input, field2Input, field3Input, amountInput, nameInput, dateInput;

    public SearchableSpinner providerSpinner;

    public LinearLayout headerLayout, cardLayout;
    public Button getBillButton;
    public TextView titleView;

    /**
     * Parallel arrays indexed by spinner position. Each providerFields entry is a JSON array
     * string of objects with a "field_name" key, and each providerTypes entry ("1", "2" or "3")
     * sets how many input fields are shown.
     */
    public String[] providerNames, providerCodes, providerFields, providerTypes;
    /**
     * providerType stays empty until a provider is selected, and until then onClick returns
     * without doing anything. field1Name to field3Name feed both the input hints and the
     * validation error messages.
     */
    public String boardCode = "", optional1 = "", optional2 = "", field1Name = "", field2Name = "", field3Name = "", providerType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_water, container, false);

        providerSpinner = root.findViewById(R.id.sp_select_provider);
        field1Layout = root.findViewById(R.id.til_field_1);
        field2Layout = root.findViewById(R.id.til_field_2);
        field3Layout = root.findViewById(R.id.til_field_3);
        field1Input = root.findViewById(R.id.edt_field_1);
        field2Input = root.findViewById(R.id.edt_field_2);
        field3Input = root.findViewById(R.id.edt_field_3);
        customerNameLayout = root.findViewById(R.id.customer_name_Layout);
        dueDateLayout = root.findViewById(R.id.due_date_Layout);
        amountLayout = root.findViewById(R.id.amountLayout);
        nameInput = root.findViewById(R.id.nameField);
        dateInput = root.findViewById(R.id.dateField);
        amountInput = root.findViewById(R.id.amountField);
        titleView = root.findViewById(R.id.txt_title);
        headerLayout = root.findViewById(R.id.linear_layout_water_1);
        cardLayout = root.findViewById(R.id.linear_layout_water_2);
        getBillButton = root.findViewById(R.id.button1);

        // Theme overrides apply only when gasThemeEnabled equals "True", ignoring case, and each
        // colour or text applies only when its value is non-empty. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse as a colour.
        if (AppUtils.gasThemeEnabled.equalsIgnoreCase("True")) {
            if (!AppUtils.gasBgColor1.equalsIgnoreCase("")) {
                headerLayout.setBackgroundColor(Color.parseColor(AppUtils.gasBgColor1));
            }
            if (!AppUtils.buttonBackgroundColor.equalsIgnoreCase("")) {
                getBillButton.setBackgroundColor(Color.parseColor(AppUtils.buttonBackgroundColor));
            }
            if (!AppUtils.titleTextColor.equalsIgnoreCase("")) {
                titleView.setTextColor(Color.parseColor(AppUtils.titleTextColor));
            }
            if (!AppUtils.gasSubmitButtonTextColor.equalsIgnoreCase("")) {
                getBillButton.setTextColor(Color.parseColor(AppUtils.gasSubmitButtonTextColor));
            }
            if (!AppUtils.cardBackgroundColor.equalsIgnoreCase("")) {
                // The cast requires the card's current background drawable to be a
                // GradientDrawable, and setColor recolours that drawable in place.
                GradientDrawable gradientDrawable = (GradientDrawable) cardLayout.getBackground().getCurrent();
                gradientDrawable.setColor(Color.parseColor(AppUtils.cardBackgroundColor));
            }
            if (!AppUtils.gasHeadBottomText.equalsIgnoreCase("")) {
                titleView.setText(AppUtils.gasHeadBottomText);
            }
            if (!AppUtils.gasSubmitButtonText.equalsIgnoreCase("")) {
                getBillButton.setText(AppUtils.gasSubmitButtonText);
            }
        }

        // Editing any field after a fetch makes the button fetch again
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the amount, name and due-date fields discards the previous fetch
                // result. Emptying billState sends the next call of fetchOrPayBill down its fetch
                // branch rather than its pay branch.
                field1Layout.setErrorEnabled(false);
                field2Layout.setErrorEnabled(false);
                field3Layout.setErrorEnabled(false);
                amountLayout.setVisibility(View.GONE);
                customerNameLayout.setVisibility(View.GONE);
                dueDateLayout.setVisibility(View.GONE);
                amountInput.setText("");
                nameInput.setText("");
                dateInput.setText("");
                getBillButton.setText("Get Bill");
                billState = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Only the three input fields are watched, so clearing the amount, name and date fields
        // inside the watcher does not trigger it again.
        field1Input.addTextChangedListener(fieldWatcher);
        field2Input.addTextChangedListener(fieldWatcher);
        field3Input.addTextChangedListener(fieldWatcher);
        getBillButton.setOnClickListener(this);

        // The provider list is requested once per view creation and only when online. The mobile
        // number and transaction password travel as query parameters with Type=Water, and a new
        // RequestQueue is created for each request.
        if (AppUtils.isOnline(getActivity())) {
            JsonObjectRequest providerRequest = new JsonObjectRequest(Request.Method.GET, "https://portal.example/api/bbpsprovider.aspx?MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword + "&Type=Water", null,
                    new WaterBillerListListener(this), new NoopErrorListener(this));
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            // Allows a 60000 ms timeout and one retry. With a backoff multiplier of 1.0, the
            // retry's timeout grows to 60000 + 60000 × 1.0 = 120000 ms before the error listener
            // runs.
            providerRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            requestQueue.add(providerRequest);
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();

        }

        providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new selection hides earlier results and empties every input field, so values
                // typed for one provider are never sent with another provider's board code.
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
                getBillButton.setText("Get Bill");
                boardCode = "";
                optional1 = "";
                optional2 = "";
                // position must index all four provider arrays in step with the spinner's entries.
                boardCode = providerCodes[position];

                try {
                    // providerType sets how many fields are shown and how many names are read from
                    // the JSON. For example, type "2" with [{"field_name":"Consumer
                    // No"},{"field_name":"Mobile"}] shows fields 1 and 2 with those hints and
                    // ignores any further entries. Any type other than 1 to 3 leaves visibility
                    // and hints as they were.
                    providerType = providerTypes[position];
                    JSONArray jsonArray = new JSONArray(providerFields[position]);
                    if (providerType.equalsIgnoreCase("1")) {
                        field1Layout.setVisibility(View.VISIBLE);
                        field2Layout.setVisibility(View.GONE);
                        field3Layout.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (i == 0) {
                                field1Name = object.getString("field_name");
                                field1Layout.setHint(field1Name);
                            }
                        }
                    } else if (providerType.equalsIgnoreCase("2")) {
                        field1Layout.setVisibility(View.VISIBLE);
                        field2Layout.setVisibility(View.VISIBLE);
                        field3Layout.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (i == 0) {
                                field1Name = object.getString("field_name");
                                field1Layout.setHint(field1Name);
                            } else if (i == 1) {
                                field2Name = object.getString("field_name");
                                field2Layout.setHint(field2Name);
                            }
                        }
                    } else if (providerType.equalsIgnoreCase("3")) {
                        field1Layout.setVisibility(View.VISIBLE);
                        field2Layout.setVisibility(View.VISIBLE);
                        field3Layout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (i == 0) {
                                field1Name = object.getString("field_name");
                                field1Layout.setHint(field1Name);
                            } else if (i == 1) {
                                field2Name = object.getString("field_name");
                                field2Layout.setHint(field2Name);
                            } else if (i == 2) {
                                field3Name = object.getString("field_name");
                                field3Layout.setHint(field3Name);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "field_name" key ends the loop here, leaving
                    // visibility set and any hints read so far in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if (AppUtils.isOnline(getActivity())) {
            AppUtils.syncWithServer(getActivity());
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();

        }

        return root;

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    // Fetches the bill while billState is empty and pays it once billState is "Second_time".
    public void fetchOrPayBill() {
        // Fetch branch: it shows a transparent loader dialog with a Glide-loaded image and passes
        // the dialog to both listeners so they can close it. User-typed values are URL-encoded
        // with Uri.encode, while boardCode and the credentials are added as they are.
        if (billState.equalsIgnoreCase("")) {
            final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
            progressDialog.setContentView(R.layout.custom_loader);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView customLoader = progressDialog.findViewById(R.id.gif_img_custom_loader);
            Glide.with(this).load(R.drawable.asclate_mini).into(customLoader);

            JsonArrayRequest billRequest = new JsonArrayRequest(Request.Method.GET,
                    "https://portal.example/api/bbpsrequest.aspx?memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword + "&kno=" + Uri.encode(consumerNumber) + "&board_code=" + boardCode + "&Optional1=" + Uri.encode(optional1) + "&Optional2=" + Uri.encode(optional2),
                    null, new WaterBillFetchListener(this, progressDialog), new WaterBillErrorListener(this, progressDialog));
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            billRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            requestQueue.add(billRequest);
        } else if (billState.equalsIgnoreCase("Second_time")) {
            // The amount decides the outcome. For example, "0.00" parses to 0 and shows the
            // not-payable message, "-15" shows the already-paid message, and "245.50" goes on to
            // the pay request.
            if (Double.parseDouble(billAmount) == 0) {
                AppUtils.showMessage(getActivity(), "Your Bill Amount is 0, this is not payable... \n\n आपकी बिल राशि 0 है, यह देय नहीं है ...");
            } else if (Double.parseDouble(billAmount) < 0) {
                AppUtils.showMessage(getActivity(), "Your Bill Amount is already Pay, this is not payable... \n\n आपकी बिल राशि पहले ही अदा है, यह देय नहीं है ...");
            } else {
                if (AppUtils.isOnline(getActivity())) {
                    final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
                    progressDialog.setContentView(R.layout.custom_loader);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView customLoader = progressDialog.findViewById(R.id.gif_img_custom_loader);
                    Glide.with(this).load(R.drawable.asclate_mini).into(customLoader);

                    // The pay request identifies the bill by the requestId from the fetch together
                    // with consumerNumber. Its success goes to PayListener, while failures share
                    // the fetch branch's error listener.
                    JsonArrayRequest billRequest = new JsonArrayRequest(Request.Method.GET,
                            "https://portal.example/api/bbpsbillpay.aspx?memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword + "&kno=" + Uri.encode(consumerNumber) + "&Request_id=" + requestId,
                            null, new PayListener(this, progressDialog), new WaterBillErrorListener(this, progressDialog));
                    RequestQueue requestQueue = Volley.newRequestQueue(getContext());
                    billRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                    requestQueue.add(billRequest);
                } else {
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();

                }



            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button1) {
            // Every visible field must be non-empty, and only exactly empty text is rejected, so
            // spaces pass. Type "1" never sets optional1 or optional2, so after a provider
            // selection they stay empty and are sent as empty Optional1 and Optional2. Type "2"
            // likewise sends an empty Optional2.
            if (providerType.equalsIgnoreCase("1")) {
                consumerNumber = field1Input.getText().toString();
                amountInput.getText().toString();
                if (consumerNumber.equalsIgnoreCase("")) {
                    field1Layout.setError("Please Enter Valid " + field1Name);
                    field1Layout.setFocusable(true);
                    return;
                } else {
                    field1Layout.setErrorEnabled(false);
                }
            } else if (providerType.equalsIgnoreCase("2")) {
                consumerNumber = field1Input.getText().toString();
                amountInput.getText().toString();
                optional1 = field2Input.getText().toString();
                if (consumerNumber.equalsIgnoreCase("")) {
                    field1Layout.setError("Please Enter Valid " + field1Name);
                    field2Layout.setErrorEnabled(false);
                    field1Layout.setFocusable(true);
                    return;
                } else if (optional1.equalsIgnoreCase("")) {
                    field2Layout.setError("Please Enter Valid " + field2Name);
                    field1Layout.setErrorEnabled(false);
                    field2Layout.setFocusable(true);
                    return;
                } else {
                    field1Layout.setErrorEnabled(false);
                    field2Layout.setErrorEnabled(false);
                }

            } else if (providerType.equalsIgnoreCase("3")) {
                consumerNumber = field1Input.getText().toString();
                amountInput.getText().toString();
                optional1 = field2Input.getText().toString();
                optional2 = field3Input.getText().toString();
                // Fields are checked in order and the first empty one stops the click. For
                // example, field 1 filled and field 2 empty puts the error on field 2, clears the
                // errors on fields 1 and 3, and returns before any request.
                if (consumerNumber.equalsIgnoreCase("")) {
                    field1Layout.setError("Please Enter Valid " + field1Name);
                    field2Layout.setErrorEnabled(false);
                    field3Layout.setErrorEnabled(false);
                    field1Layout.setFocusable(true);
                    return;
                } else if (optional1.equalsIgnoreCase("")) {
                    field2Layout.setError("Please Enter Valid " + field2Name);
                    field1Layout.setErrorEnabled(false);
                    field3Layout.setErrorEnabled(false);
                    field2Layout.setFocusable(true);
                    return;
                } else if (optional2.equalsIgnoreCase("")) {
                    field3Layout.setError("Please Enter Valid " + field3Name);
                    field1Layout.setErrorEnabled(false);
                    field2Layout.setErrorEnabled(false);
                    field3Layout.setFocusable(true);
                    return;
                } else {
                    field1Layout.setErrorEnabled(false);
                    field2Layout.setErrorEnabled(false);
                    field3Layout.setErrorEnabled(false);
                }
            } else {
                return;
            }
            // Reached only after every visible field passes, and billState then picks between
            // fetching and paying.
            fetchOrPayBill();
        }
    }


}
