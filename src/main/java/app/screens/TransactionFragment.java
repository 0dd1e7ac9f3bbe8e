/*
 * A screen with one button that opens a dialog for buying tokens. The user enters a count, and on
 * submit the count is sent to the server in a GET request while a full-screen loader is shown. The
 * reply goes to TransactionResponseHandler, which gets this fragment and the input dialog.
 * Failures go to AddTokenDialogErrorListener, which gets only the fragment. The loader is kept in
 * progressDialog and the entered count in tokenCount, which are public fields those listeners can
 * reach through the fragment.
 */
package app.screens;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiUrls;
import app.dialogs.AppUtils;

/** Add Token: a dialog buys a number of tokens from the member's wallet (TransactionResponseHandler). */
public class TransactionFragment extends Fragment {
    public ProgressDialog progressDialog;
    public String status = "", message = "", tokenCount = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_token_transaction, container, false);
        Button openButton = view.findViewById(R.id.btn_open_add_token);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTokenDialog();
            }
        });
        return view;
    }

    /**
     * Builds a new dialog on each call, so each opening starts with an empty input; nothing here
     * closes the dialog on submit.
     */
    public void showAddTokenDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_add_token);
        final TextInputLayout tokenInputLayout = dialog.findViewById(R.id.til_add_token_dialog);
        final TextInputEditText tokenInput = dialog.findViewById(R.id.edt_add_token_dialog);
        Button submitButton = dialog.findViewById(R.id.btn_add_token_dialog);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tokenCount = tokenInput.getText().toString();
                // Only the empty string fails; whitespace or "0" is sent as typed.
                if (tokenCount.equalsIgnoreCase("")) {
                    tokenInputLayout.setError("Please Enter Token");
                    tokenInput.requestFocus();
                } else if (AppUtils.isOnline(getActivity())) {
                    // Clears an error left by an earlier empty submit.
                    tokenInputLayout.setErrorEnabled(false);
                    // An indeterminate ProgressDialog whose content is replaced by the custom
                    // loader layout; the transparent window background leaves only the animated
                    // image visible.
                    progressDialog = ProgressDialog.show(getContext(), null, null, true);
                    progressDialog.setContentView(R.layout.custom_loader);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView loaderImage = progressDialog.findViewById(R.id.gif_img_custom_loader);
                    Glide.with(TransactionFragment.this).load(R.drawable.asclate_mini).into(loaderImage);

                    // Uri.encode stops characters in the typed count from breaking the query
                    // string.
                    StringRequest request = new StringRequest(Request.Method.GET, ApiUrls.addSelfTokenUrl + "MobileNo=" + AppUtils.mobileNumber
                            + "&Tpass=" + AppUtils.transactionPassword + "&No_OF_Token=" + Uri.encode(tokenCount),
                            new TransactionResponseHandler(TransactionFragment.this, dialog),
                            new AddTokenDialogErrorListener(TransactionFragment.this));
                    // 60 s timeout with one retry; Volley raises the timeout to 120 s for the
                    // retry.
                    request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                    Volley.newRequestQueue(getContext()).add(request);
                } else {
                    // When offline nothing is sent, and the dialog stays open for another try.
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }
}
