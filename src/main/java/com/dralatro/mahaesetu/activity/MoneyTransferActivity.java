package com.dralatro.mahaesetu.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.api.ApiUrls;
import app.dialogs.AppUtils;
import app.dialogs.BannerErrorHandler;
import app.dialogs.BannerLoadHandler;
import app.dialogs.DismissDialogErrorListener;
import app.dialogs.ProfileErrorHandler;
import app.dialogs.ProfileLoadHandler;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.dralatro.mahaesetu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/** Money transfer home: banner, the member's profile, and the remitter's mobile number to look up. */
public class MoneyTransferActivity extends AppCompatActivity implements View.OnClickListener, BaseSliderView.OnSliderClickListener {

    public ImageView backButton;
    public SliderLayout bannerSlider;
    public TextView marqueeText, userNameText, userIdText;
    public CircleImageView userImage;
    public EditText mobileNumberInput;
    public Button searchButton;
    public HashMap<String, String> bannerImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        getSupportActionBar().hide();

        backButton = findViewById(R.id.img_back);
        bannerSlider = findViewById(R.id.slider_money_transfer);
        marqueeText = findViewById(R.id.txt_marquee_money_transfer);
        userNameText = findViewById(R.id.txt_user_name_money_transfer);
        userIdText = findViewById(R.id.txt_user_id_money_transfer);
        userImage = findViewById(R.id.img_user_money_transfer);
        mobileNumberInput = findViewById(R.id.edt_remitter_mobile);
        searchButton = findViewById(R.id.btn_remitter_search);

        marqueeText.setSelected(true);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        if (AppUtils.isOnline(this)) {
            ProgressDialog loaderDialog = showLoader();
            String bannerUrl = ApiUrls.moneyTransferBannerUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword;
            Request<?> bannerRequest = new StringRequest(Request.Method.GET, bannerUrl, new BannerLoadHandler(loaderDialog, marqueeText, this), new BannerErrorHandler(loaderDialog, this));
            RequestQueue bannerQueue = Volley.newRequestQueue(this);
            bannerRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            bannerQueue.add(bannerRequest);

            String profileUrl = ApiUrls.moneyTransferProfileUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword;
            Request<?> profileRequest = new JsonArrayRequest(Request.Method.GET, profileUrl, null, new ProfileLoadHandler(userNameText, userIdText, this, userImage), new ProfileErrorHandler(this));
            RequestQueue profileQueue = Volley.newRequestQueue(this);
            profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
            profileQueue.add(profileRequest);
        } else {
            Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }

            case R.id.btn_remitter_search: {
                String mobileNumber = mobileNumberInput.getText().toString();
                if (mobileNumber.equalsIgnoreCase("")) {
                    mobileNumberInput.setError("Enter Mobile Number");
                } else if (mobileNumber.length() < 10) {
                    mobileNumberInput.setError("Enter 10-Digit Mobile Number");
                } else if (AppUtils.isOnline(this)) {
                    ProgressDialog loaderDialog = showLoader();
                    String url = ApiUrls.remitterLookupUrl + "memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.transactionPassword + "&Mobile_no=" + mobileNumber;
                    Request<?> lookupRequest = new JsonArrayRequest(Request.Method.GET, url, null, new AppUtils.CustomerLookupHandler(this, mobileNumber, loaderDialog), new DismissDialogErrorListener(loaderDialog));
                    RequestQueue lookupQueue = Volley.newRequestQueue(this);
                    lookupRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                    lookupQueue.add(lookupRequest);
                } else {
                    Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        Toast.makeText(this, slider.getBundle().getString("extra"), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        bannerSlider.stopAutoCycle();
        super.onStop();
    }

    private ProgressDialog showLoader() {
        ProgressDialog loaderDialog = ProgressDialog.show(this, null, null, true);
        loaderDialog.setContentView(R.layout.custom_loader);
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView gif = loaderDialog.findViewById(R.id.gif_img_custom_loader);
        Glide.with(this).load(R.drawable.asclate_mini).into(gif);
        return loaderDialog;
    }
}
