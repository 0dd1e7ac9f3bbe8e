/*
 * Reads a member id and a token count. It flags the first empty field and clears earlier errors.
 * It then sends both values as a GET request with the distributor's mobile number and transaction
 * password, behind an animated loader. Replies go to AddTokenResponseListener and failures to
 * AddTokenErrorListener, and each is given the loader. refreshTokens empties the member entry and
 * asks AppUtils to load the dashboard data again.
 */
package app.screens;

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
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiUrls;
import app.dialogs.AppUtils;

/** Gives a number of the distributor's tokens to one of its members. */
public class AddTokenFragment extends Fragment implements View.OnClickListener {
    public TextInputLayout memberInputLayout, tokenInputLayout;
    public TextInputEditText memberInput, tokenInput;
    public Button addButton;
    /**
     * memberId and tokenNumber hold the text read at the last tap.
     */
    public String memberId = "", tokenNumber = "", tokenAmount = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributer_add_token, container, false);
        memberInputLayout = view.findViewById(R.id.til_member_add_token_dist);
        memberInput = view.findViewById(R.id.edt_member_add_token_dist);
        tokenInputLayout = view.findViewById(R.id.til_add_token_dist);
        tokenInput = view.findViewById(R.id.edt_add_token_dist);
        addButton = view.findViewById(R.id.btn_add_token_dist);
        addButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The text is taken as typed, so only an exactly empty field counts as missing.
        memberId = memberInput.getText().toString();
        tokenNumber = tokenInput.getText().toString();
        if (memberId.equalsIgnoreCase("")) {
            memberInputLayout.setError("Please Enter Member Id");
            memberInput.requestFocus();
        } else if (tokenNumber.equalsIgnoreCase("")) {
            // When the token count is missing, the member field's earlier error is cleared so only
            // the current problem shows.
            memberInputLayout.setErrorEnabled(false);
            tokenInputLayout.setError("Please Enter Token");
            tokenInput.requestFocus();
        } else {
            memberInputLayout.setErrorEnabled(false);
            tokenInputLayout.setErrorEnabled(false);
            if (AppUtils.isOnline(getActivity())) {
                ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, null, true);
                progressDialog.setContentView(R.layout.custom_loader);
                // The transparent window leaves only the custom loader layout visible; Glide then
                // plays asclate_mini in its image view.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView loaderImage = progressDialog.findViewById(R.id.gif_img_custom_loader);
                Glide.with(this).load(R.drawable.asclate_mini).into(loaderImage);

                // Both inputs pass through Uri.encode, so a member id "M 12" is sent as M%2012.
                JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, ApiUrls.addTokenUrl + "MobileNo=" + AppUtils.mobileNumber
                        + "&Tpass=" + AppUtils.transactionPassword + "&memberid=" + Uri.encode(memberId)
                        + "&No_OF_Token=" + Uri.encode(tokenNumber), null,
                        new AddTokenResponseListener(this, progressDialog), new AddTokenErrorListener(this, progressDialog));
                // A 60000 ms timeout, one retry and a backoff multiplier of 1.0.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                Volley.newRequestQueue(getContext()).add(request);
            } else {
                Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** After tokens were given: a clear form, and the home's token total read again. */
    public void refreshTokens() {
        // Only the member entry is emptied; tokenInput keeps its text.
        memberId = "";
        memberInput.setText("");
        AppUtils.loadDashboardData(getActivity());
    }
}
