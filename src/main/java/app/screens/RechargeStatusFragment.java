/*
 * Looks up one recharge's status by transaction id. onClick checks the id and the connection, then
 * shows a transparent loader and sends a GET request. Its reply goes to
 * RechargeStatusResponseListener, and a failure only closes the loader. Pulling to refresh clears
 * the id, shows the form again and hides the result.
 */
package app.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.DismissDialogErrorListener;

/** Recharge status: the status of one of the member's recharges by its transaction id. */
public class RechargeStatusFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefresh;
    public View formLayout, actionLayout, resultLayout;
    public TextInputLayout txnIdLayout;
    public TextInputEditText txnIdEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_status, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        formLayout = view.findViewById(R.id.lay_first_page);
        actionLayout = view.findViewById(R.id.lay_buttons);
        resultLayout = view.findViewById(R.id.linear_layout_response);
        txnIdLayout = view.findViewById(R.id.til_field_1);
        txnIdEdit = view.findViewById(R.id.edt_field_1);
        view.findViewById(R.id.btn_send).setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        String txnId = txnIdEdit.getText().toString().trim();
        // The id is trimmed first, so input of only spaces counts as empty and just shows the
        // field error.
        if (txnId.isEmpty()) {
            txnIdLayout.setError("Please Enter Transaction Id");
            return;
        }
        // Clears an error left by an earlier empty attempt before the request goes out.
        txnIdLayout.setErrorEnabled(false);
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        // This overload makes the dialog non-cancelable. setContentView after show swaps in the
        // custom loader, and the transparent background leaves only that layout visible.
        ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
        progressDialog.setContentView(R.layout.custom_loader);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The base URL is followed directly by memberid=, so it must already end where a query
        // parameter can start.
        String url = ApiUrls.rechargeStatusUrl + "memberid=" + AppUtils.memberId + "&tpass="
                + AppUtils.transactionPassword + "&txnid=" + txnId;
        StringRequest request = new StringRequest(Request.Method.GET, url, new RechargeStatusResponseListener(this, progressDialog),
                new DismissDialogErrorListener(progressDialog));
        // 15 000 ms timeout and one retry. With multiplier 1.0, Volley raises the retry's timeout
        // to 30 000 ms, so an unresponsive server holds the loader for about 45 s before the error
        // listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        Volley.newRequestQueue(getContext()).add(request);
    }

    /** Pulling down brings the form back for another transaction id. */
    @Override
    public void onRefresh() {
        // Stops the refresh spinner at once. Nothing is requested; only the views go back to the
        // empty form.
        swipeRefresh.setRefreshing(false);
        txnIdEdit.setText("");
        formLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
    }
}
