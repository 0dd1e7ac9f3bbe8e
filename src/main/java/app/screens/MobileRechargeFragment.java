/*
 * Runs a prepaid or postpaid mobile recharge form: number, operator, circle and amount, plus a
 * contact picker and a plan browser. Typing exactly 10 digits, or picking a contact that ends up
 * as 10 digits, starts an operator lookup whose reply goes to OperatorResponseListener. Operator
 * and circle lists are shown by the parent RechargeContainerFragment, and pendingSelection records
 * which list is open. The submit button checks four flags, ignores taps less than a second apart
 * and then calls sendRecharge. The answer is handled by RechargeResponseListener on the host.
 * Theme colours and texts come from AppUtils strings, and an empty string leaves the layout
 * default.
 */
package app.screens;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.BrowsePlanActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.api.ApiUrls;
import app.dialogs.AppUtils;
import shared.util.UiUtils;

public class MobileRechargeFragment extends Fragment implements View.OnClickListener {

    public TextView preButton, postButton, operatorView, circleView, planView, titleView;
    public TextInputEditText numberField, amountField;
    public TextInputLayout numberLayout, amountLayout;
    public ImageView contactImage;
    /**
     * Submit goes ahead only when all four flags are true. Changing tab, opening a picker,
     * starting a lookup or shortening the number below 10 digits clears operatorSelected and
     * circleSelected.
     */
    public boolean isPrepaid, operatorSelected, circleSelected, numberValid, amountValid;
    /**
     * Holds the parent fragment. The picker and recharge paths cast it to
     * RechargeContainerFragment, so this form has to be nested in one.
     */
    public RechargeListener listener;
    /**
     * mobileNumber is set when the field reaches exactly 10 characters and cleared below that. At
     * more than 10 characters it keeps its earlier value.
     */
    public String mobileNumber = "", state = "", operatorCode = "", operator = "", circleCode = "", amount = "";
    public String operatorName = "", planOperator = "", circleName = "", planCircle = "";
    // 1 = prepaid operator, 2 = postpaid operator, 3 = circle
    public int pendingSelection;
    public LinearLayout rechargeLayout1, rechargeLayout2, rechargeLayout3, rechargeLayout4;
    public Button rechargeButton;
    /**
     * Time, from SystemClock.elapsedRealtime, of the last accepted recharge tap, used for the
     * one-second tap guard.
     */
    public long lastClickTime = 0;

    /**
     * prepaidOperators and prepaidOperatorCodes both hold 21 entries in matching order.
     */
    public String[] prepaidOperators = {"Aircel", "Airtel", "BSNL Special (STV)",
            "BSNL TopUp", "Idea", "Loop Mobile", "MTNL Top Up", "MTS", "Reliance CDMA",
            "Reliance GSM", "Reliance Jio", "Tata Docomo", "Tata Docomo Special",
            "Tata Indicom", "Uninor", "Uninor Special", "Videocon", "Videocon Special",
            "Virgin CDMA", "Virgin GSM", "Vodafone"};

    public String[] prepaidOperatorCodes = {"AC", "AT", "BV", "BR", "IC", "LM",
            "MTT", "MT", "RC", "RG", "jio", "TD", "DS", "TI", "UN", "UNS", "VI", "VS",
            "VC", "VG", "VF"};

    /**
     * 24 circle names and 24 codes, where each code is the name's position plus one: "Delhi" at
     * index 4 has code "5".
     */
    public String[] circleNames = { "Andhra Pradesh", "Assam", "Bihar", "Chennai",
            "Delhi", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu & Kashmir",
            "Karnataka", "Kerala", "Kolkata", "Maharashtra & Goa (except Mumbai)",
            "Madhya Pradesh & Chhattisgarh", "Mumbai", "North East", "Orissa", "Punjab",
            "Rajasthan", "Tamil Nadu", "Uttar Pradesh - East", "Uttar Pradesh - West",
            "West Bengal", "Jharkhand"};

    public String[] circleCodes = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};

    /**
     * postpaidOperators and postpaidOperatorCodes both hold 10 entries in matching order.
     */
    public String[] postpaidOperators = {"Aircel Postpaid", "Airtel",
            "BSNL Mobile", "Idea", "LOOP Mobile", "Reliance CDMA", "Reliance GSM",
            "Tata Docomo GSM", "Tata Indicom", "Vodafone Bill"};

    public String[] postpaidOperatorCodes = {"ACP", "ATP", "BSP",
            "IDP", "LMP", "RCP", "RGP", "TDP", "TIP", "VFP"};

    /**
     * The framework re-creates fragments through a public no-argument constructor.
     */
    public MobileRechargeFragment() {
        // Required empty public constructor
    }

    /**
     * Has no methods. It only types the parent, and the code casts it further to
     * RechargeContainerFragment.
     */
    public interface RechargeListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the parent fragment does not implement
        // RechargeListener. With no parent fragment the listener stays null.
        listener = (RechargeListener) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);

        preButton = view.findViewById(R.id.pre);
        postButton = view.findViewById(R.id.post);
        operatorView = view.findViewById(R.id.selectOperator);
        circleView = view.findViewById(R.id.selectCircle);
        numberField = view.findViewById(R.id.numberField);
        amountField = view.findViewById(R.id.amountField);
        numberLayout = view.findViewById(R.id.numberLayout);
        amountLayout = view.findViewById(R.id.amountLayout);
        contactImage = view.findViewById(R.id.contactImage);
        planView = view.findViewById(R.id.planText);
        titleView = view.findViewById(R.id.txt_title);
        rechargeLayout1 = view.findViewById(R.id.linear_layout_recharge_1);
        rechargeLayout2 = view.findViewById(R.id.linear_layout_recharge_2);
        rechargeLayout3 = view.findViewById(R.id.linear_layout_recharge_3);
        rechargeLayout4 = view.findViewById(R.id.linear_layout_recharge_4);
        rechargeButton = view.findViewById(R.id.button1);

        //Set Theme Colors
        if (!AppUtils.dataCardThemeEnabled.equalsIgnoreCase("")) {
            if (AppUtils.dataCardThemeEnabled.equalsIgnoreCase("True")) {
                if (!AppUtils.layoutBackgroundColor.equalsIgnoreCase(""))
                {
                    rechargeLayout1.setBackgroundColor(Color.parseColor(AppUtils.layoutBackgroundColor));
                    rechargeLayout2.setBackgroundColor(Color.parseColor(AppUtils.layoutBackgroundColor));
                    rechargeLayout3.setBackgroundColor(Color.parseColor(AppUtils.layoutBackgroundColor));
                }
                if (!AppUtils.dataCardHeaderTextColor.equalsIgnoreCase(""))
                    titleView.setTextColor(Color.parseColor(AppUtils.dataCardHeaderTextColor));
                if (!AppUtils.preButtonTextColor.equalsIgnoreCase(""))
                    rechargeButton.setTextColor(Color.parseColor(AppUtils.preButtonTextColor));
                if (!AppUtils.preButtonBackgroundColor.equalsIgnoreCase(""))
                    rechargeButton.setBackgroundColor(Color.parseColor(AppUtils.preButtonBackgroundColor));
                if (!AppUtils.preBackgroundColor.equalsIgnoreCase("")) {
                    // The current background state is cast to GradientDrawable, so the pre button,
                    // the post button and layout 4 need shape backgrounds for this to work.
                    GradientDrawable gradientDrawable = (GradientDrawable) preButton.getBackground().getCurrent();
                    gradientDrawable.setColor(Color.parseColor(AppUtils.preBackgroundColor));
                }
                if (!AppUtils.preTextColor.equalsIgnoreCase(""))
                    preButton.setTextColor(Color.parseColor(AppUtils.preTextColor));
                if (!AppUtils.postBackgroundColor.equalsIgnoreCase("")) {
                    GradientDrawable gradientDrawable = (GradientDrawable) postButton.getBackground().getCurrent();
                    gradientDrawable.setColor(Color.parseColor(AppUtils.postBackgroundColor));
                }
                if (!AppUtils.postTextColor.equalsIgnoreCase(""))
                    postButton.setTextColor(Color.parseColor(AppUtils.postTextColor));
                if (!AppUtils.planBackgroundColor.equalsIgnoreCase("")) {
                    GradientDrawable gradientDrawable = (GradientDrawable) rechargeLayout4.getBackground().getCurrent();
                    gradientDrawable.setColor(Color.parseColor(AppUtils.planBackgroundColor));
                }
                //Set Theme Text
                if (!AppUtils.dataCardHeaderText.equalsIgnoreCase(""))
                    titleView.setText(AppUtils.dataCardHeaderText);
                if (!AppUtils.preButtonText.equalsIgnoreCase(""))
                    rechargeButton.setText(AppUtils.preButtonText);
                if (!AppUtils.preText.equalsIgnoreCase(""))
                    preButton.setText(AppUtils.preText);
                if (!AppUtils.postText.equalsIgnoreCase(""))
                    postButton.setText(AppUtils.postText);
            }
        }

        // The prepaid tab is active until the post button is tapped.
        isPrepaid = true;

        numberField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                numberLayout.setErrorEnabled(false);
                // The lookup starts on each change that leaves exactly 10 characters, including
                // setText from the contact picker. A change that stays above 10 characters hits
                // neither branch, so mobileNumber and the selections keep their earlier values.
                if (sequence.length() == 10) {
                    mobileNumber = "" + sequence;
                    if (AppUtils.isOnline(getActivity())) {
                        getOperator(mobileNumber);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    }
                    // Marked valid even when offline, because validity here depends only on
                    // length.
                    numberValid = true;
                } else if (sequence.length() < 10) {
                    // Dropping below 10 characters throws away the looked-up operator and circle,
                    // so a fresh lookup or pick is needed.
                    mobileNumber = "";
                    operatorSelected = false;
                    circleSelected = false;
                    operatorView.setText("Select Operator");
                    circleView.setText("Select Circle");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        amountField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                amountLayout.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        preButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        contactImage.setOnClickListener(this);
        operatorView.setOnClickListener(this);
        circleView.setOnClickListener(this);
        planView.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request code is not checked: any returned intent with a data URI is read as a picked
        // phone contact.
        if (intent != null) {
            Uri uri = intent.getData();

            if (uri != null) {
                Cursor cursor = null;
                try {
                    cursor = Objects.requireNonNull(getActivity()).getContentResolver().
                            query(uri, new String[]{
                                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.CommonDataKinds.Phone.TYPE }, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // Column 0 is NUMBER because of the projection order above. Spaces are
                        // removed before the prefix check.
                        String number = cursor.getString(0);
                        number = number.replaceAll(" ", "");
                        cursor.getInt(1);

                        // Strip a leading trunk zero or a "+" country code prefix
                        char[] digits = number.toCharArray();
                        // A leading "0" is dropped ("01234567890" becomes "1234567890"). A leading
                        // "+" drops three characters, so a two-digit country code is assumed
                        // ("+911234567890" becomes "1234567890"). Any other number is kept as it
                        // is.
                        if (digits[0] == '0') {
                            mobileNumber = number.substring(1, number.length());
                        } else if (digits[0] == '+') {
                            mobileNumber = number.substring(3, number.length());
                        } else {
                            mobileNumber = number;
                        }
                        // setText fires the number watcher, which looks up the operator when the
                        // result has exactly 10 characters. A longer result keeps the mobileNumber
                        // set just above.
                        numberField.setText(mobileNumber);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                  int[] grantResults) {
        // Request code 1 is the READ_CONTACTS request made from the contact icon. On grant the
        // flag is stored in AppUtils, so later taps open the picker without asking again.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.hasContactPermission = true;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 1, null);
            } else {
                Toast.makeText(getActivity(), "Unable to use this feature without Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from an activity started here, overwrites the amount
        // field with AppUtils.savedAmount.
        amountField.setText(AppUtils.savedAmount);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // In the post case the AppUtils "pre" colours go to the post button and the "post"
            // colours to the pre button. So the "pre" colours mark the active tab and this case
            // puts them back on the pre button.
            case R.id.pre:
                if (!AppUtils.preBackgroundColor.equalsIgnoreCase("")) {
                    GradientDrawable gradientDrawable = (GradientDrawable) preButton.getBackground().getCurrent();
                    gradientDrawable.setColor(Color.parseColor(AppUtils.preBackgroundColor));
                }
                if (!AppUtils.postBackgroundColor.equalsIgnoreCase("")) {
                    GradientDrawable gradientDrawable = (GradientDrawable) postButton.getBackground().getCurrent();
                    gradientDrawable.setColor(Color.parseColor(AppUtils.postBackgroundColor));
                }

                if (!AppUtils.preTextColor.equalsIgnoreCase(""))
                    preButton.setTextColor(Color.parseColor(AppUtils.preTextColor));
                if (!AppUtils.postTextColor.equalsIgnoreCase(""))
                    postButton.setTextColor(Color.parseColor(AppUtils.postTextColor));

                if (!AppUtils.preButtonText.equalsIgnoreCase(""))
                    rechargeButton.setText(AppUtils.preButtonText);
                if (!AppUtils.preButtonTextColor.equalsIgnoreCase(""))
                    rechargeButton.setTextColor(Color.parseColor(AppUtils.preButtonTextColor));
                if (!AppUtils.preButtonBackgroundColor.equalsIgnoreCase(""))
                    rechargeButton.setBackgroundColor(Color.parseColor(AppUtils.preButtonBackgroundColor));
                // Switching tabs resets every form field. Clearing numberField also fires its
                // watcher, which clears mobileNumber too.
                isPrepaid = true;
                operatorSelected = false;
                circleSelected = false;
                operatorView.setText("Select Operator");
                circleView.setText("Select Circle");
                numberField.setText("");
                amountField.setText("");
                operatorName = "";
                circleName = "";
                mobileNumber = "";
                break;
            case R.id.post:
                if (!AppUtils.preBackgroundColor.equalsIgnoreCase("")) {
                    GradientDrawable gradientDrawable = (GradientDrawable) postButton.getBackground().getCurrent();
                    gradientDrawable.setColor(Color.parseColor(AppUtils.preBackgroundColor));
                }
                if (!AppUtils.postBackgroundColor.equalsIgnoreCase("")) {
                    GradientDrawable gradientDrawable = (GradientDrawable) preButton.getBackground().getCurrent();
                    gradientDrawable.setColor(Color.parseColor(AppUtils.postBackgroundColor));
                }

                if (!AppUtils.preTextColor.equalsIgnoreCase(""))
                    postButton.setTextColor(Color.parseColor(AppUtils.preTextColor));
                if (!AppUtils.postTextColor.equalsIgnoreCase(""))
                    preButton.setTextColor(Color.parseColor(AppUtils.postTextColor));

                if (!AppUtils.postButtonText.equalsIgnoreCase(""))
                    rechargeButton.setText(AppUtils.postButtonText);
                if (!AppUtils.postButtonTextColor.equalsIgnoreCase(""))
                    rechargeButton.setTextColor(Color.parseColor(AppUtils.postButtonTextColor));
                if (!AppUtils.postButtonBackgroundColor.equalsIgnoreCase(""))
                    rechargeButton.setBackgroundColor(Color.parseColor(AppUtils.postButtonBackgroundColor));
                isPrepaid = false;
                operatorSelected = false;
                circleSelected = false;
                operatorView.setText("Select Operator");
                circleView.setText("Select Circle");
                numberField.setText("");
                amountField.setText("");
                operatorName = "";
                circleName = "";
                mobileNumber = "";
                break;
            case R.id.contactImage:
                // Below API 23 nothing happens on the tap while the flag is false, because no
                // permission request is made.
                if (AppUtils.hasContactPermission) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 1, null);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
                    }
                }
                break;
            case R.id.selectOperator:
                // The old operator stops counting as selected as soon as the picker opens.
                // pendingSelection is set after showPicker, so the prepaid list is recorded as 1
                // and the postpaid list as 2.
                operatorSelected = false;
                if (isPrepaid) {
                    RechargeContainerFragment host = (RechargeContainerFragment) listener;
                    host.pickerSource = "Phone";
                    host.showPicker(prepaidOperators, "Operator");
                    pendingSelection = 1;
                } else {
                    RechargeContainerFragment host = (RechargeContainerFragment) listener;
                    host.pickerSource = "Phone";
                    host.showPicker(postpaidOperators, "Operator");
                    pendingSelection = 2;
                }
                break;
            case R.id.selectCircle: {
                circleSelected = false;
                RechargeContainerFragment host = (RechargeContainerFragment) listener;
                host.pickerSource = "Phone";
                host.showPicker(circleNames, "Circle");
                pendingSelection = 3;
                break;
            }
            case R.id.planText:
                // The plan browser needs both names. It receives operatorName, planOperator and
                // planCircle, which are filled outside the code shown here.
                if (operatorName.equalsIgnoreCase("") || circleName.equalsIgnoreCase("")) {
                    AppUtils.showMessage(getActivity(), "Enter Mobile Number, Operator, Circle");
                } else {
                    if (AppUtils.isOnline(getActivity())) {
                        Intent intent = new Intent(getActivity(), BrowsePlanActivity.class);
                        intent.putExtra("operator_name", operatorName);
                        intent.putExtra("operator_code", planOperator);
                        intent.putExtra("circle_code", planCircle);
                        getActivity().startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.button1:
                // A tap less than 1000 ms after the last accepted tap is dropped without updating
                // lastClickTime. For example, taps at 0, 600 and 1100 ms send only at 0 and 1100.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The number counts as valid when mobileNumber is non-empty, which covers 10 typed
                // digits and any picked contact.
                if (mobileNumber != null && !mobileNumber.equalsIgnoreCase("")) {
                    numberValid = true;
                } else {
                    numberLayout.setError("Invalid Number");
                    numberValid = false;
                }
                amount = UiUtils.textOf(amountField);
                // Only an empty amount or exactly "0" is rejected. A value such as "00" passes
                // this check.
                if (amount.equals("") || amount.equals("0")) {
                    amountLayout.setError("Invalid Amount");
                    amountValid = false;
                } else
                    amountValid = true;

                // Every error is set before the combined check, so all missing fields are flagged
                // in one tap.
                if (!circleSelected) {
                    circleView.setError("Select Circle");
                } else
                    circleView.setError(null);

                if (!operatorSelected) {
                    operatorView.setError("Select Operator");
                } else
                    operatorView.setError(null);

                if (operatorSelected && numberValid && circleSelected && amountValid) {

                    // The online state is checked here and checked again inside sendRecharge.
                    if (AppUtils.isOnline(getActivity())) {
                        sendRecharge(mobileNumber, operatorCode, circleCode, amount);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void sendRecharge(String number, String rechargeOperator, String rechargeCircle,
                              String rechargeAmount) {
        // Context, loader dialog and listeners come from the host fragment, not from this one.
        RechargeContainerFragment host = (RechargeContainerFragment) listener;
        if (!AppUtils.isOnline(host.getActivity())) {
            Toast.makeText(host.getContext(), host.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        //Display Process Dialog
        ProgressDialog progressDialog = ProgressDialog.show(host.getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        ImageView loaderImage = (ImageView) UiUtils.findLoaderView(Color.TRANSPARENT, progressDialog.getWindow(),
                progressDialog, R.id.gif_img_custom_loader);
        Glide.with(host.getContext()).load(R.drawable.asclate_mini).into(loaderImage);
        // Builds
        // recharge.aspx?memberid=…&tpass=…&operator_code=…&circle_code=…&amount=…&mobile_no=…,
        // with each value appended as it is.
        StringBuilder stringBuilder = UiUtils.newBuilder("https://portal.example/api/recharge.aspx?memberid=");
        stringBuilder.append(AppUtils.memberId);
        stringBuilder.append("&tpass=");
        UiUtils.appendAll(stringBuilder, AppUtils.transactionPassword, "&operator_code=", rechargeOperator, "&circle_code=");
        UiUtils.appendAll(stringBuilder, rechargeCircle, "&amount=", rechargeAmount, "&mobile_no=");
        String url = stringBuilder.append(number).toString();

        // Both listeners get the host and the loader so the reply can close the dialog.
        RechargeResponseListener responseListener = new RechargeResponseListener(host, progressDialog);
        RechargeErrorListener errorListener = new RechargeErrorListener(host, progressDialog);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, responseListener, errorListener);
        RequestQueue requestQueue = Volley.newRequestQueue(host.getContext());
        // 60 seconds, one retry
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        requestQueue.add(stringRequest);
    }

    private void getOperator(String number) {

        // Operator and circle are reset before the request, so a stale selection cannot survive a
        // new number. When offline the earlier selections stay as they were.
        if (AppUtils.isOnline(getActivity())) {
            operatorView.setText("Select Operator");
            circleView.setText("Select Circle");
            circleSelected = false;
            operatorSelected = false;
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        //Display Process Dialog
        ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        ImageView loaderImage = (ImageView) UiUtils.findLoaderView(Color.TRANSPARENT, Objects.requireNonNull(
                progressDialog.getWindow()), progressDialog, R.id.gif_img_custom_loader);
        Glide.with(this.getActivity()).load(R.drawable.asclate_mini).into(loaderImage);
        // The URL is operatorLookupUrl followed by "&mobile=" and the 10-digit number.
        String url = UiUtils.appendToString(new StringBuilder(), ApiUrls.operatorLookupUrl, "&mobile=", number);

        OperatorResponseListener responseListener = new OperatorResponseListener(this, progressDialog);
        OperatorErrorListener errorListener = new OperatorErrorListener(this, progressDialog);

        int socketTimeout = 15000; // 15 seconds, no retries
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url, responseListener, errorListener);
        // 15-second timeout with zero retries, so a slow lookup fails fast to
        // OperatorErrorListener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 1.0F));
        RequestQueue requestQueue = Volley.newRequestQueue(Objects.requireNonNull(getActivity()));
        requestQueue.add(stringRequest);
    }

    /**
     * Clears the same form state as a tab switch, but isPrepaid, operatorName and circleName are
     * left as they are.
     */
    public void resetSelection() {
        operatorSelected = false;
        circleSelected = false;
        operatorView.setText("Select Operator");
        circleView.setText("Select Circle");
        numberField.setText("");
        amountField.setText("");
        mobileNumber = "";
    }
}
