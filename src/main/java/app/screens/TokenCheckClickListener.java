package app.screens;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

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
        fragment.tokenNumber = fragment.tokenInput.getText().toString();
        if (fragment.tokenNumber.equalsIgnoreCase("")) {
            fragment.tokenInputLayout.setError("Enter Token Number");
            fragment.tokenInput.requestFocus();
        } else {
            fragment.tokenInputLayout.setErrorEnabled(false);
            if (AppUtils.isOnline(fragment.i())) {
                if (AppUtils.isOnline(fragment.i())) {
                    fragment.loadingDialog = ProgressDialog.show(fragment.n(), null, null, true);
                    fragment.loadingDialog.setContentView(R.layout.custom_loader);
                    Objects.requireNonNull(fragment.loadingDialog.getWindow())
                            .setBackgroundDrawable(new ColorDrawable(0));
                    ImageView gifImageView = fragment.loadingDialog.findViewById(R.id.gif_img_custom_loader);
                    c.d.a.b_2.h(fragment.i()).m(R.drawable.asclate_mini).u(gifImageView);

                    String url = "http://recharge-portal.example/api/checktokenapi.aspx?member_id="
                            + AppUtils.memberId + "&txnid=" + Uri.encode(fragment.tokenNumber);

                    c.b.b.n request = new c.b.b.v.k_2(0, url,
                            new TokenCheckResponseListener(fragment, fragment.tokenDialog),
                            new TokenCheckErrorListener(fragment));

                    c.b.b.o requestQueue = b.x.v.i1(fragment.n());
                    request.n_2 = new c.b.b.e_2(60000, 1, 1.0F);
                    requestQueue.a(request);
                } else {
                    Toast.makeText(fragment.n(), fragment.z(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.n(), fragment.z(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
