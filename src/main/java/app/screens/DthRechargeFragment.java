/*
 * Drives a two-step DTH recharge form. The user picks a provider through the host screen's select
 * dialog, enters a card or consumer number and presses proceed, which shows a loader, posts a
 * 15-second timeout task and sends a lookup GET request. Pay then sends the recharge GET request
 * built from the shared member credentials, operatorCode, a fixed circle code and the amount. The
 * fields operatorCode, operatorName, consumerNumber and amount carry state between clicks, and
 * reselecting the provider or editing the card number clears them and returns the form to its
 * proceed step. Replies go to separate listener objects that are handed this fragment and the
 * dialog.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;

import java.util.Objects;

import app.dialogs.AppUtils;

public class DthRechargeFragment extends Fragment implements View.OnClickListener {
    public ProviderHost hostCallback;
    public TextInputEditText cardNumberEdit;
    public TextInputLayout cardNumberLayout;
    public TextInputEditText amountEdit;
    public TextInputLayout amountLayout;
    public TextInputEditText customerNameEdit;
    public TextView planNameView;
    public TextInputEditText monthlyRechargeEdit;
    public TextView providerView;
    public Button proceedButton;
    public Button payButton;
    public TextView titleView;
    /**
     * Replaced on each proceed click; the runnable gets this fragment and the same progress dialog
     * and is posted 15 seconds after the lookup starts.
     */
    public Runnable timeoutRunnable;
    public Handler handler;
    /**
     * Six names passed to the provider select dialog.
     */
    public String[] providerNames = {"Airtel DTH", "BIG TV", "Dish TV", "Sun", "Tata Sky", "Videocon DTH"};
    /**
     * Six short codes listed in the same order as providerNames.
     */
    public String[] providerCodes = {"AH", "RB", "DT", "SD", "TS", "VD"};
    public String operatorName;
    /**
     * An empty string here and in the next two fields means not chosen or not entered yet; onClick
     * tests them against "".
     */
    public String operatorCode = "";
    public String consumerNumber = "";
    public String amount = "";
    public String pendingText = "";
    public LinearLayout dthLayout1;
    public LinearLayout dthLayout2;
    public LinearLayout responseLayout;
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id through nested negated checks: pay runs the final
        // else branch, proceed the middle block, selectOperator the innermost block, and any other
        // id returns with nothing done.
        int id = v.getId();
        if (id != R.id.btn_pay) {
            if (id != R.id.btn_proceed) {
                if (id != R.id.selectOperator) {
                    return;
                }
                // Choosing a provider again discards the earlier lookup and amount, hiding the pay
                // step and showing proceed.
                this.responseLayout.setVisibility(View.GONE);
                this.amountLayout.setVisibility(View.GONE);
                this.payButton.setVisibility(View.GONE);
                this.proceedButton.setVisibility(View.VISIBLE);
                this.amount = "";
                this.operatorCode = "";
                this.operatorName = "";
                this.amountEdit.setText("");
                this.providerView.setError(null);
                this.providerView.setText("Select Provider");
                // The parent must be a RechargeScreen, not only a ProviderHost, or this cast
                // throws ClassCastException; serviceType is set before the dialog opens.
                RechargeScreen screen = (RechargeScreen) this.hostCallback;
                screen.serviceType = "DTH";
                screen.showSelectDialog(this.providerNames, "Provider");
                return;
            }
            // The number is read fresh on every proceed, refilling the field the text watcher
            // cleared.
            this.consumerNumber = cardNumberEdit.getText().toString();
            // Provider is checked before the number, so with both missing only the provider
            // message shows.
            if (this.operatorCode.equalsIgnoreCase("")) {
                AppUtils.showMessage(getActivity(), "Select Provider");
            } else if (!this.consumerNumber.equalsIgnoreCase("")) {
                this.cardNumberLayout.setErrorEnabled(false);
                if (AppUtils.isOnline(getActivity())) {
                    if (AppUtils.isOnline(getActivity())) {
                        // An indeterminate dialog whose content is swapped for the custom loader
                        // layout, with a transparent window and an image loaded by Glide.
                        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
                        progressDialog.setContentView(R.layout.custom_loader);
                        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ImageView imageView = progressDialog.findViewById(R.id.gif_img_custom_loader);
                        Glide.with(getActivity()).load(R.drawable.asclate_mini).into(imageView);
                        this.timeoutRunnable = new ProgressTimeoutTask(this, progressDialog);
                        this.handler = new Handler();
                        this.handler.postDelayed(this.timeoutRunnable, 15000);
                        // Spaces become %20 so a name like Airtel DTH fits the query string as
                        // Airtel%20DTH; the field keeps the encoded form afterwards.
                        this.operatorName = operatorName.replaceAll(" ", "%20");
                        // A new request queue is created on every click.
                        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
                        String url=new StringBuilder("http://portal.example/api/dthfinder.aspx?Oprator_Name=").append(operatorName).append("&Customer_No=").append(this.consumerNumber).toString();
                        StringRequest request = new StringRequest(Request.Method.GET, url, new OperatorLookupSuccess(this, progressDialog), new OperatorLookupError(this, progressDialog));
                        // 15-second timeout, one retry, multiplier 1.0; Volley adds timeout times
                        // multiplier before the retry, so the second try waits 30 seconds.
                        request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
                        requestQueue.add(request);
                        return;
                    }
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            } else {
                // An empty number marks the field and refocuses it without sending anything.
                this.cardNumberLayout.setError("Please Enter Consumer ID / Card No.");
                this.cardNumberEdit.requestFocus();
            }
        } else {
            // Only "" and exactly "0" are refused; other strings such as "00" or "5.5" go to the
            // request unchanged.
            this.amount = this.amountEdit.getText().toString();
            if (this.amount.equalsIgnoreCase("") || this.amount.equalsIgnoreCase("0")) {
                this.amountLayout.setError("Please Enter Amount");
                this.amountEdit.requestFocus();
            } else {
                this.amountLayout.setErrorEnabled(false);
                if (AppUtils.isOnline(getActivity())) {
                    // consumerNumber is the value stored at the last proceed, not the current
                    // field text; editing the field clears it and hides pay.
                    String consumer = this.consumerNumber;
                    String operator = this.operatorCode;
                    String rechargeAmount = this.amount;
                    if (AppUtils.isOnline(getActivity())) {
                        // Unlike the lookup, this path posts no timeout task for the dialog.
                        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
                        progressDialog.setContentView(R.layout.custom_loader);
                        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
                        StringBuilder urlBuilder = new StringBuilder("https://portal.example/api/recharge.aspx?memberid=");
                        urlBuilder.append(AppUtils.memberId);
                        urlBuilder.append("&tpass=");
                        urlBuilder.append(AppUtils.transactionPassword).append("&operator_code=").append(operator).append("&circle_code=");
                        // The circle code is fixed at 19, and the consumer number is sent under
                        // the mobile_no parameter.
                        urlBuilder.append("19").append("&amount=").append(rechargeAmount).append("&mobile_no=");
                        String url=urlBuilder.append(consumer).toString();
                        StringRequest request = new StringRequest(Request.Method.GET, url, new DthRechargeResponseListener(this, progressDialog), new DthRechargeErrorListener(this, progressDialog));
                        // 60-second timeout with one retry, which by the same backoff rule waits
                        // 120 seconds.
                        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                        requestQueue.add(request);
                        return;
                    }
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is the parent fragment, not the activity; with no parent, hostCallback is null.
        this.hostCallback = (ProviderHost) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dth, container, false);
        this.providerView = view.findViewById(R.id.selectOperator);
        this.cardNumberLayout = view.findViewById(R.id.til_card_number);
        TextInputLayout customerNameLayout = view.findViewById(R.id.til_customer_name);
        TextInputLayout monthlyRechargeLayout = view.findViewById(R.id.til_monthly_recharge);
        this.amountLayout = view.findViewById(R.id.til_amount);
        this.cardNumberEdit = view.findViewById(R.id.edt_card_number);
        this.customerNameEdit = view.findViewById(R.id.edt_customer_name);
        this.monthlyRechargeEdit = view.findViewById(R.id.edt_monthly_recharge);
        this.amountEdit= view.findViewById(R.id.edt_amount);
        this.titleView = view.findViewById(R.id.txt_title);
        this.dthLayout1 = view.findViewById(R.id.linear_layout_dth_1);
        this.dthLayout2 = view.findViewById(R.id.linear_layout_dth_2);
        this.responseLayout = view.findViewById(R.id.linear_layout_response);
        this.planNameView = view.findViewById(R.id.til_plan_name);
        this.proceedButton = view.findViewById(R.id.btn_proceed);
        this.payButton = view.findViewById(R.id.btn_pay);
        // Theming applies only when dthStatus equals True ignoring case; an empty or any other
        // value keeps the layout defaults. Each non-empty color must be a string Color.parseColor
        // accepts, such as #FF0000, or it throws IllegalArgumentException.
        if (!(AppUtils.dthStatus.equalsIgnoreCase("") || !AppUtils.dthStatus.equalsIgnoreCase("True"))) {
            if (!AppUtils.dthLayoutColor.equalsIgnoreCase("")) {
                this.dthLayout1.setBackgroundColor(Color.parseColor(AppUtils.dthLayoutColor));
            }
            if (!AppUtils.proceedButtonColor.equalsIgnoreCase("")) {
                this.proceedButton.setBackgroundColor(Color.parseColor(AppUtils.proceedButtonColor));
            }
            if (!AppUtils.dthHeaderTextColor.equalsIgnoreCase("")) {
                this.titleView.setTextColor(Color.parseColor(AppUtils.dthHeaderTextColor));
            }
            if (!AppUtils.proceedTextColor.equalsIgnoreCase("")) {
                this.proceedButton.setTextColor(Color.parseColor(AppUtils.proceedTextColor));
            }
            // The second layout's current background must be a GradientDrawable for this cast to
            // succeed.
            if (!AppUtils.dthLayout2Color.equalsIgnoreCase("")) {
                ((GradientDrawable) this.dthLayout2.getBackground().getCurrent()).setColor(Color.parseColor(AppUtils.dthLayout2Color));
            }
            if (!AppUtils.dthHeaderText.equalsIgnoreCase("")) {
                this.titleView.setText(AppUtils.dthHeaderText);
            }
            if (!AppUtils.proceedButtonText.equalsIgnoreCase("")) {
                this.proceedButton.setText(AppUtils.proceedButtonText);
            }
        }
        this.cardNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Any edit to the card number resets the form to the proceed step, so a lookup and
                // amount made for one number aren't carried over to another.
                DthRechargeFragment.this.responseLayout.setVisibility(View.GONE);
                DthRechargeFragment.this.amountLayout.setVisibility(View.GONE);
                DthRechargeFragment.this.payButton.setVisibility(View.GONE);
                DthRechargeFragment.this.proceedButton.setVisibility(View.VISIBLE);
                DthRechargeFragment.this.consumerNumber = "";
                DthRechargeFragment.this.amountEdit.setText("");
                DthRechargeFragment.this.amount = "";
            }
        });
        // Only proceed is made visible here; the response layout, amount field and pay button keep
        // their layout visibility.
        this.proceedButton.setVisibility(View.VISIBLE);
        this.providerView.setOnClickListener(this);
        this.proceedButton.setOnClickListener(this);
        this.payButton.setOnClickListener(this);
        return view;
    }

    // Implemented by the screen that hosts this fragment.
    public interface ProviderHost {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
