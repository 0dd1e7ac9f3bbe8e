/*
 * Each button press builds one GET request from the member, amount and remark inputs plus the
 * session mobile number and transaction password kept in AppUtils. A press is dropped when
 * FormResultListener.filled rejects the member or amount input, or when the device is offline. A
 * loader dialog stays open while the request runs. FormResultListener gets the response together
 * with the dialog and all three inputs, and DismissDialogErrorListener gets the dialog for the
 * error path.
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

/** Fund Transfer: moves wallet balance from the distributor to one of its members. */
public class FundTransferFragment extends Fragment implements View.OnClickListener {
    /**
     * These are set in onCreateView, so onClick only works after the view is created.
     */
    public EditText memberEdit, amountEdit, remarkEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_fund_transfer, container, false);
        memberEdit = view.findViewById(R.id.edt_member_fund_transfer);
        amountEdit = view.findViewById(R.id.edt_amount_fund_transfer);
        remarkEdit = view.findViewById(R.id.edt_remark_fund_transfer);
        view.findViewById(R.id.btn_fund_transfer).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only member and amount are checked, so the remark may be sent empty.
        if (!FormResultListener.filled(memberEdit, amountEdit)) {
            return;
        }
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        // An indeterminate dialog whose content is replaced by the custom loader layout.
        ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
        dialog.setContentView(R.layout.custom_loader);
        // The three user inputs are trimmed and passed through Uri.encode, so spaces or '&' in a
        // remark cannot split the query.
        String url = ApiUrls.fundTransferUrl + "ClientIDs=29&MobileNo=" + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword
                + "&memberid=" + Uri.encode(memberEdit.getText().toString().trim()) + "&Amount="
                + Uri.encode(amountEdit.getText().toString().trim()) + "&Remark=" + Uri.encode(remarkEdit.getText().toString().trim());
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new FormResultListener(this, dialog, memberEdit, amountEdit, remarkEdit),
                new DismissDialogErrorListener(dialog));
        // A 60 s timeout with one retry. With multiplier 1 Volley doubles the timeout, so the
        // retry waits up to 120 s.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // Each press creates a new request queue.
        Volley.newRequestQueue(getContext()).add(request);
    }
}
