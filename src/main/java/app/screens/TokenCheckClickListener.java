/*
 * Handles the check button on the token check screen. It reads the token number and flags an empty
 * entry on the input layout. Otherwise, when online, it shows a loader stored on the fragment and
 * sends a GET with the member id and the encoded token. Replies go to TokenCheckResponseListener
 * with the fragment's tokenDialog, and failures go to TokenStatusErrorListener.
 */
package app.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dralatro.mahaesetu.R;

import java.util.Objects;

import app.dialogs.AppUtils;

public class TokenCheckClickListener implements View.OnClickListener {
    public final TokenCheckFragment fragment;

    public TokenCheckClickListener(TokenCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stored on the fragment before validation, even when empty.
        fragment.tokenNumber = fragment.tokenInput.getText().toString();
        // Only an exactly empty string is rejected; a token of spaces passes.
        if (fragment.tokenNumber.equalsIgnoreCase("")) {
            fragment.tokenInputLayout.setError("Enter Token Number");
            fragment.tokenInput.requestFocus();
        } else {
            // Clears an error left by an earlier empty attempt.
            fragment.tokenInputLayout.setErrorEnabled(false);
            if (AppUtils.isOnline(fragment.getActivity())) {
                if (AppUtils.isOnline(fragment.getActivity())) {
                    // Kept on the fragment, and each valid press replaces it with a new dialog.
                    fragment.loadingDialog = ProgressDialog.show(fragment.getContext(), null, null, true);
                    fragment.loadingDialog.setContentView(R.layout.custom_loader);
                    Objects.requireNonNull(fragment.loadingDialog.getWindow())
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView loaderImage = fragment.loadingDialog.findViewById(R.id.gif_img_custom_loader);
                    Glide.with(fragment.getActivity()).load(R.drawable.asclate_mini).into(loaderImage);

                    // Uri.encode escapes the token so characters such as & or spaces stay inside
                    // the txnid value; the member id is added as is.
                    String url = "https://recharge-portal.example/api/checktokenapi.aspx?member_id="
                            + AppUtils.memberId + "&txnid=" + Uri.encode(fragment.tokenNumber);

                    StringRequest request = new StringRequest(Request.Method.GET, url,
                            new TokenCheckResponseListener(fragment, fragment.tokenDialog),
                            new TokenStatusErrorListener(fragment));

                    RequestQueue requestQueue = Volley.newRequestQueue(fragment.getContext());
                    // 60 000 ms first timeout with one retry; multiplier 1.0 makes the retry wait
                    // 120 000 ms.
                    request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                    requestQueue.add(request);
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
