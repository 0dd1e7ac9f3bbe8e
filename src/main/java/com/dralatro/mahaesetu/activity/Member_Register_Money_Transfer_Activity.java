/*
 * Collects a new money-transfer member's details and submits them as a GET request. The mobile
 * number arrives as the "mobile_number" intent extra and is shown locked. onCreate requests the
 * state list with a StringRequest whose listeners receive this activity, and the spinner's
 * selection stores the state name and, by the same position, its code from stateCodes. The add
 * button reads the inputs and validates them in a fixed order, showing one error at a time. When
 * every check passes and the device is online, it builds the registration URL from
 * AppUtils.memberId, AppUtils.transactionPassword and the form values, passing a loader dialog to
 * the result and error handlers.
 */
package com.dralatro.mahaesetu.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.MemberRegisterErrorHandler;
import app.dialogs.ResultDialogHandler;
import app.dialogs.StateListErrorListener;
import app.dialogs.StateListResponseListener;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralatro.mahaesetu.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

public class Member_Register_Money_Transfer_Activity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextInputLayout mobileLayout, firstNameLayout, lastNameLayout, pinCodeLayout,
            cityLayout, addressLayout;
    public TextInputEditText mobileInput, firstNameInput, lastNameInput, pinCodeInput,
            cityInput, addressInput;
    public Button addMemberButton;
    public SearchableSpinner stateSpinner;
    /**
     * All start empty. stateName and stateCode stay empty until the spinner reports a selection,
     * and are sent that way if it never does.
     */
    public String mobileNumber = "", firstName = "", lastName = "", pinCode = "", city = "", address = "", stateName = "", stateCode = "";
    /**
     * Parallel lists indexed by spinner position, so stateCodes must hold the code for the spinner
     * item at the same position.
     */
    public ArrayList<String> stateNames, stateCodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member__register__money__transfer_);
        getSupportActionBar().hide();

        backButton = findViewById(R.id.img_back);
        mobileLayout = findViewById(R.id.til_mobile_number);
        firstNameLayout = findViewById(R.id.til_f_name);
        lastNameLayout = findViewById(R.id.til_l_name);
        pinCodeLayout = findViewById(R.id.til_pin_code);
        cityLayout = findViewById(R.id.til_city);
        addressLayout = findViewById(R.id.til_address);
        mobileInput = findViewById(R.id.edt_mobile);
        firstNameInput = findViewById(R.id.edt_f_name);
        lastNameInput = findViewById(R.id.edt_l_name);
        pinCodeInput = findViewById(R.id.edt_pin_code);
        cityInput = findViewById(R.id.edt_city);
        addressInput = findViewById(R.id.edt_address);
        addMemberButton = findViewById(R.id.btn_add_member);
        stateSpinner = findViewById(R.id.spinner);

        // getExtras() must return a bundle, so whoever starts this activity has to pass the
        // "mobile_number" extra.
        mobileNumber = getIntent().getExtras().getString("mobile_number");

        if (AppUtils.isOnline(Member_Register_Money_Transfer_Activity.this)) {

            // A 60000 ms timeout with one retry; the retry's timeout grows to 120000 ms under the
            // default backoff multiplier of 1.0.
            StringRequest stateRequest = new StringRequest(Request.Method.GET, ApiUrls.stateListUrl, new StateListResponseListener(this), new StateListErrorListener(this));
            RequestQueue stateQueue = Volley.newRequestQueue(Member_Register_Money_Transfer_Activity.this);
            stateRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stateQueue.add(stateRequest);
        } else {
            Toast.makeText(Member_Register_Money_Transfer_Activity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }


        mobileInput.setText(mobileNumber);
        // Disabling the layout stops the user from editing the number passed in, so the
        // registration always uses the caller's mobileNumber.
        mobileLayout.setEnabled(false);

        // The lists are created after the state request is queued. Volley delivers responses on
        // the main thread, which stays busy with onCreate until it returns, so any listener code
        // run on the response sees them already created.
        stateNames = new ArrayList<>();
        stateCodes = new ArrayList<>();

        backButton.setOnClickListener(this);
        addMemberButton.setOnClickListener(this);

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                stateName = adapterView.getItemAtPosition(position).toString();
                // The selected position indexes stateCodes directly, so stateCodes needs at least
                // position + 1 entries whenever the spinner has items.
                stateCode = stateCodes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:{
                finish();
                break;
            }

            case R.id.btn_add_member:{
                // The fields are read afresh on every tap, so the Uri.encode reassignments further
                // down never stack up across repeated submits.
                firstName = firstNameInput.getText().toString();
                lastName = lastNameInput.getText().toString();
                pinCode = pinCodeInput.getText().toString();
                city = cityInput.getText().toString();
                address = addressInput.getText().toString();

                View focusView = null;
                // Checks run in the order first name, last name, city, pin code, pin length,
                // address. Only the first failure gets an error and focus, and the other four
                // layouts have their errors cleared. equalsIgnoreCase("") is true only for empty
                // text, so whitespace-only input passes.
                if (firstName.equalsIgnoreCase("")){
                    focusView = firstNameInput;
                    firstNameLayout.setError("Enter First Name");
                    lastNameLayout.setErrorEnabled(false);
                    cityLayout.setErrorEnabled(false);
                    pinCodeLayout.setErrorEnabled(false);
                    addressLayout.setErrorEnabled(false);
                }else if (lastName.equalsIgnoreCase("")){
                    focusView = lastNameInput;
                    lastNameLayout.setError("Enter Last Name");
                    firstNameLayout.setErrorEnabled(false);
                    cityLayout.setErrorEnabled(false);
                    pinCodeLayout.setErrorEnabled(false);
                    addressLayout.setErrorEnabled(false);
                }else if (city.equalsIgnoreCase("")){
                    focusView = cityInput;
                    cityLayout.setError("Enter City Name");
                    lastNameLayout.setErrorEnabled(false);
                    firstNameLayout.setErrorEnabled(false);
                    pinCodeLayout.setErrorEnabled(false);
                    addressLayout.setErrorEnabled(false);
                }else if (pinCode.equalsIgnoreCase("")){
                    focusView = pinCodeInput;
                    pinCodeLayout.setError("Enter Pin Code");
                    lastNameLayout.setErrorEnabled(false);
                    cityLayout.setErrorEnabled(false);
                    firstNameLayout.setErrorEnabled(false);
                    addressLayout.setErrorEnabled(false);
                }else if (pinCode.length() < 6){
                    focusView = pinCodeInput;
                    pinCodeLayout.setError("Enter 6-Digit Pin Code");
                    lastNameLayout.setErrorEnabled(false);
                    cityLayout.setErrorEnabled(false);
                    firstNameLayout.setErrorEnabled(false);
                    addressLayout.setErrorEnabled(false);
                }else if (address.equalsIgnoreCase("")){
                    focusView = addressInput;
                    addressLayout.setError("Enter Address");
                    lastNameLayout.setErrorEnabled(false);
                    cityLayout.setErrorEnabled(false);
                    pinCodeLayout.setErrorEnabled(false);
                    firstNameLayout.setErrorEnabled(false);
                }else {
                    // Every check passed, so all five error states are cleared before sending.
                    firstNameLayout.setErrorEnabled(false);
                    lastNameLayout.setErrorEnabled(false);
                    cityLayout.setErrorEnabled(false);
                    pinCodeLayout.setErrorEnabled(false);
                    addressLayout.setErrorEnabled(false);
                    if (AppUtils.isOnline(Member_Register_Money_Transfer_Activity.this)){

                        if (AppUtils.isOnline(Member_Register_Money_Transfer_Activity.this)){

                            // Shows the same custom loader as the history screen: custom_loader
                            // content on a transparent window with the animated image loaded by
                            // Glide.
                            ProgressDialog loaderDialog = ProgressDialog.show(Member_Register_Money_Transfer_Activity.this,null,null,true);
                            loaderDialog.setContentView(R.layout.custom_loader);

                            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ImageView gif = loaderDialog.findViewById(R.id.gif_img_custom_loader);
                            Glide.with(Member_Register_Money_Transfer_Activity.this).load(R.drawable.asclate_mini).into(gif);
                            // values go into the query string, so they are percent-encoded
                            firstName = Uri.encode(firstName);
                            lastName = Uri.encode(lastName);
                            address = Uri.encode(address);
                            city = Uri.encode(city);

                            // The query string carries memberid and tpass from AppUtils, then the
                            // mobile number, names, address, city, state code, the state name
                            // (encoded inline) and the pin code. The loader and this activity go
                            // to ResultDialogHandler and MemberRegisterErrorHandler, and nothing
                            // here dismisses the loader.
                            StringRequest registerRequest = new StringRequest(Request.Method.GET, new StringBuilder("https://service.example/api/moneyregistration.aspx?memberid=").append(AppUtils.memberId).append("&tpass=").append(AppUtils.transactionPassword).append("&Mobile_no=").append(mobileNumber).append("&firstname=").append(firstName).append("&lastname=").append(lastName).append("&Address=").append(address).append("&City=").append(city).append("&State_code=").append(stateCode).append("&State_name=").append(Uri.encode(stateName)).append("&Pin_code=").append(pinCode).toString(),new ResultDialogHandler(loaderDialog,Member_Register_Money_Transfer_Activity.this),new MemberRegisterErrorHandler(loaderDialog,Member_Register_Money_Transfer_Activity.this));

                            RequestQueue registerQueue = Volley.newRequestQueue(Member_Register_Money_Transfer_Activity.this);
                            // Same 60000 ms timeout with one retry as the state request.
                            registerRequest.setRetryPolicy(new DefaultRetryPolicy(60000,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            registerQueue.add(registerRequest);
                        }else {
                            Toast.makeText(Member_Register_Money_Transfer_Activity.this,getString(R.string.offline_text),Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(Member_Register_Money_Transfer_Activity.this,getString(R.string.offline_text),Toast.LENGTH_SHORT).show();
                    }
                }

                // Focus moves only after a validation failure; when the form passes, focusView
                // stays null.
                if (focusView != null) {
                    focusView.requestFocus();
                }
            }
        }
    }
}
