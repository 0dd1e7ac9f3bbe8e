/*
 * On opening, requests the UPI id and passes the reply to UpiIdResponseListener; Pay will not go
 * on while upiId is still empty. Pay reads the amount and opens a chooser of UPI apps with a
 * payment link. The link's reference, AM plus the current millis, is kept in paymentRef. When the
 * app returns, no "response" extra counts as cancelled. Otherwise the amount, reference and a
 * Success or Failed status are sent to the server, and FormResultListener handles the reply.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.DismissDialogErrorListener;

/**
 * Add Money: tops the wallet up by paying the company's UPI id (from the server) in a UPI app; the payment's
 * outcome is sent to the server, which credits the wallet when it succeeded.
 */
public class AddMoneyFragment extends Fragment implements View.OnClickListener {
    /**
     * Request code that lets onActivityResult ignore results meant for other requests.
     */
    public static final int UPI_PAYMENT = 101;
    public EditText amountEdit;
    /**
     * amount and paymentRef are kept from the Pay tap, so onActivityResult sends the same values
     * that the UPI link carried.
     */
    public String upiId = "", upiName = "", amount = "", paymentRef = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_add_money, container, false);
        amountEdit = view.findViewById(R.id.edt_amount_add_money);
        view.findViewById(R.id.btn_pay_add_money).setOnClickListener(this);
        StringRequest request = new StringRequest(Request.Method.GET, ApiUrls.upiIdUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber
                + "&Tpass=" + AppUtils.transactionPassword, new UpiIdResponseListener(this), new UpiIdErrorListener(this));
        // DefaultRetryPolicy with a 60000 ms timeout, one retry and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (!FormResultListener.filled(amountEdit)) {
            return;
        }
        if (upiId.isEmpty()) {
            Toast.makeText(getContext(), "Get_UPI_ID", Toast.LENGTH_SHORT).show();
            return;
        }
        amount = amountEdit.getText().toString().trim();
        // A reference such as AM1700000000000, sent in the link as tr and later to the server as
        // Txn_Id.
        paymentRef = "AM" + System.currentTimeMillis();
        // upiId and upiName arrive with their spaces as %20, ready for the link
        Intent pay = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=" + upiId + "&pn=" + upiName + "&tr=" + paymentRef
                + "&am=" + Uri.encode(amount) + "&cu=INR&tn=Add%20Money"));
        // The chooser lets the user pick the UPI app each time; its result returns to
        // onActivityResult under UPI_PAYMENT.
        startActivityForResult(Intent.createChooser(pay, "Pay with"), UPI_PAYMENT);
    }

    /** The UPI app answers with a "response" extra such as txnId=..&responseCode=..&Status=SUCCESS&txnRef=.. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UPI_PAYMENT) {
            return;
        }
        // A null intent and a missing or empty extra are both treated as a cancelled payment, and
        // nothing is sent.
        String response = data == null ? null : data.getStringExtra("response");
        if (response == null || response.isEmpty()) {
            AppUtils.showError(getActivity(), "Payment cancelled");
            return;
        }
        String status = "Failed";
        // For "txnId=1&responseCode=00&Status=SUCCESS&txnRef=AM1", one part equals Status=SUCCESS
        // (case ignored), so status becomes Success. A "Status=FAILURE" part, or no Status part,
        // leaves it Failed.
        for (String part : response.split("&")) {
            if (part.equalsIgnoreCase("Status=SUCCESS")) {
                status = "Success";
            }
        }
        ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
        dialog.setContentView(R.layout.custom_loader);
        // The amount is encoded again here. The server reply goes to FormResultListener with
        // amountEdit, and a network error only closes the loader.
        String url = ApiUrls.addMoneyUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword
                + "&Amount=" + Uri.encode(amount) + "&Txn_Id=" + paymentRef + "&Status=" + status;
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new FormResultListener(this, dialog, amountEdit), new DismissDialogErrorListener(dialog));
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }
}
