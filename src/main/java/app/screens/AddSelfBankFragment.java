/*
 * Collects a bank's name, account holder, account number and IFSC. Once all four are filled and
 * the device is online, it sends them as one GET request with the member's mobile number and
 * transaction password. The reply goes to FormResultListener, which is given the four fields. A
 * network error only dismisses the loader dialog.
 */
package app.screens;

import android.app.ProgressDialog;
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
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;

import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.DismissDialogErrorListener;

/** Add Self Bank: adds one of the distributor's own bank accounts (Fund Request lists them as From Bank). */
public class AddSelfBankFragment extends Fragment implements View.OnClickListener {
    public EditText bankNameEdit, holderEdit, accountEdit, ifscEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_add_self_bank, container, false);
        bankNameEdit = view.findViewById(R.id.edt_bank_name_add_self_bank);
        holderEdit = view.findViewById(R.id.edt_holder_add_self_bank);
        accountEdit = view.findViewById(R.id.edt_account_add_self_bank);
        ifscEdit = view.findViewById(R.id.edt_ifsc_add_self_bank);
        view.findViewById(R.id.btn_add_self_bank).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // FormResultListener.filled checks all four fields, and nothing is sent when it returns
        // false.
        if (!FormResultListener.filled(bankNameEdit, holderEdit, accountEdit, ifscEdit)) {
            return;
        }
        // The online check comes before the loader is shown, so no dialog is left open when the
        // device is offline.
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
        dialog.setContentView(R.layout.custom_loader);
        // Each value is trimmed and passed through Uri.encode, so a holder name like "A & B"
        // reaches the server as one value instead of splitting the query.
        String url = ApiUrls.addSelfBankUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword
                + "&Bank_name=" + Uri.encode(bankNameEdit.getText().toString().trim()) + "&Account_Holder="
                + Uri.encode(holderEdit.getText().toString().trim()) + "&Account_No=" + Uri.encode(accountEdit.getText().toString().trim())
                + "&IFSC=" + Uri.encode(ifscEdit.getText().toString().trim());
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new FormResultListener(this, dialog, bankNameEdit, holderEdit, accountEdit, ifscEdit),
                new DismissDialogErrorListener(dialog));
        // A 60000 ms timeout and one retry, the same as the other requests here.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }
}
