/*
 * Lets the user enter a token count, asks the server what that many tokens cost, and then sends a
 * second request to add them. onClick checks the network and the input, stores the text in
 * tokenCount and sends the amount request, whose result goes to AmountResponseListener and
 * AmountErrorListener. showTokenConfirmDialog shows tokenCount and a given amount in a dialog, and
 * its submit button sends the add request to AddSelfTokenResponseListener and
 * AddSelfTokenErrorListener. The field tokenCount must be set by onClick before the dialog opens,
 * because the dialog text and both URLs read it.
 */
package app.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dialogs.AppUtils;
import shared.util.UiUtils;

public class AddSelfTokenFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public TextInputLayout tokenInputLayout;
    public TextInputEditText tokenInput;
    public Button addButton;
    /**
     * Token count read from the input by onClick; both request URLs and the dialog text read it,
     * and AddSelfTokenResponseListener resets it to "" after a successful add.
     */
    public String tokenCount = "";
    /**
     * Set to a new dialog on every call to showTokenConfirmDialog; the cancel and submit handlers
     * dismiss whichever dialog is stored here when they run.
     */
    public AlertDialog confirmDialog;
    public TextView totalTokenText, totalTokenAmountText;
    public Button cancelButton, submitButton;

    public AddSelfTokenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_distributer_add_self_token, container, false);
        // These fields stay null until onCreateView has run, and onClick and the response
        // listeners use them.
        tokenInputLayout = rootView.findViewById(R.id.til_proceed_add_self_token_dist);
        tokenInput = rootView.findViewById(R.id.edt_proceed_add_self_token_dist);
        addButton = rootView.findViewById(R.id.btn_proceed_add_self_token_dist);
        addButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {

        // Only the proceed button id is handled; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.btn_proceed_add_self_token_dist:
                // When offline, no input is read and only the offline toast is shown.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    tokenCount = UiUtils.textOf(tokenInput);
                    // An empty input puts an error on the layout and moves focus to the field, and
                    // no request is sent.
                    if (tokenCount.equalsIgnoreCase("")) {
                        tokenInputLayout.setError("Please Enter Token");
                        tokenInput.requestFocus();
                    } else {
                        // Removes any error left from an earlier empty submit before the request
                        // starts.
                        tokenInputLayout.setErrorEnabled(false);
                        if (AppUtils.isNetworkAvailable(getActivity())) {
                            // Progress dialog with a custom loader layout; it is handed to the
                            // response and error listeners.
                            final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
                            progressDialog.setContentView(R.layout.custom_loader);
                            // UiUtils returns the view with the loader id inside the dialog's
                            // custom layout, and the cast assumes it is an ImageView; Glide then
                            // loads the loader drawable into it.
                            ImageView progressImageView = (ImageView) UiUtils.findLoaderView(Color.TRANSPARENT, progressDialog.getWindow(), progressDialog, R.id.gif_img_custom_loader);
                            Glide.with(this)
                                    .load(R.drawable.asclate_mini)
                                    .into(progressImageView);

                            // Only the token count is URI-encoded, so input such as "1 0" is sent
                            // as "1%200" and cannot break the query; the mobile number and
                            // password are appended as they are.
                            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET,
                                    "https://portal.example/api/selftokenamount.aspx?&Mobile_Number=" + AppUtils.mobileNumber +
                                            "&Tpass=" + AppUtils.transactionPassword + "&No_OF_Token=" + Uri.encode(tokenCount),
                                    null,
                                    new AmountResponseListener(this, progressDialog),
                                    new AmountErrorListener(this, progressDialog)
                            );
                            // A new request queue is created on each click.
                            RequestQueue queue = Volley.newRequestQueue(getContext());
                            // The timeout is 60 000 ms with one retry and a backoff multiplier of
                            // 1.0, so Volley raises the retry timeout to 60 000 + 60 000 = 120 000
                            // ms. The error listener can therefore fire up to about three minutes
                            // after the click.
                            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                            queue.add(request);
                        } else {
                            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The context must be an Activity, because the submit handler casts it; the amount string is
     * shown exactly as passed in.
     */
    public void showTokenConfirmDialog(Context context, String amount) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_token_amount_dist_layout, null);

        totalTokenText = dialogView.findViewById(R.id.txt_total_token_dialog);
        totalTokenAmountText = dialogView.findViewById(R.id.txt_total_token_amount_dialog);
        cancelButton = dialogView.findViewById(R.id.btn_cancel_add_self_token);
        submitButton = dialogView.findViewById(R.id.btn_Submit_add_self_token);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        // The dialog cannot be closed with back or by touching outside it, so only the cancel or
        // submit buttons close it.
        builder.setCancelable(false);
        confirmDialog = builder.create();
        confirmDialog.show();

        // The dialog text uses tokenCount as it stands when this method runs.
        UiUtils.appendAndShow(UiUtils.newBuilder("Total Token : "), tokenCount, totalTokenText);
        // The amount is shown after the rupee sign with no formatting.
        totalTokenAmountText.setText("Total Token Amount : \u20b9 " + amount);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to Activity, so callers must pass an Activity.
                if (AppUtils.isNetworkAvailable((Activity) context)) {
                    // This second check uses the fragment's own activity instead of the passed
                    // context; if it fails, the offline toast is shown and the dialog is still
                    // closed.
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
                        progressDialog.setContentView(R.layout.custom_loader);
                        ImageView progressImageView = (ImageView) UiUtils.findLoaderView(Color.TRANSPARENT, progressDialog.getWindow(), progressDialog, R.id.gif_img_custom_loader);
                        Glide.with(AddSelfTokenFragment.this)
                                .load(R.drawable.asclate_mini)
                                .into(progressImageView);

                        // This endpoint takes the parameter MobileNo, while the amount request
                        // used Mobile_Number; the token count is encoded in the same way.
                        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET,
                                "https://portal.example/api/addselftoken.aspx?&MobileNo=" + AppUtils.mobileNumber +
                                        "&Tpass=" + AppUtils.transactionPassword + "&No_OF_Token=" + Uri.encode(tokenCount),
                                null,
                                new AddSelfTokenResponseListener(AddSelfTokenFragment.this, progressDialog),
                                new AddSelfTokenErrorListener(AddSelfTokenFragment.this, progressDialog)
                        );
                        RequestQueue queue = Volley.newRequestQueue(getContext());
                        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                        queue.add(request);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    }
                    // The confirm dialog closes as soon as the request is queued, so from then on
                    // the progress dialog and the listeners give the only feedback.
                    confirmDialog.dismiss();
                } else {
                    // When offline, the confirm dialog stays open so the user can submit again.
                    Toast.makeText(context, context.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
