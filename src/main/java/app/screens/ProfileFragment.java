/*
 * Shows the distributor profile screen. onCreateView binds the profile text views and, when
 * online, sends one GET request; the reply or the failure goes, together with the loading dialog,
 * to ProfileResponseListener or ProfileErrorListener. Tapping the change-password row builds a
 * non-cancelable dialog. Its views are kept in public fields, and CloseDialogClickListener and
 * ChangePasswordClickListener receive this fragment so they can reach them.
 */
package app.screens;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralatro.mahaesetu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialogs.AppUtils;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These are assigned in onCreateView and stay null before it runs. They are public so listener
     * classes given this fragment can reach them.
     */
    public TextView tvName, tvEmail, tvMobile, tvAddress, tvLandmark, tvState, tvCity, tvPinCode;
    public ImageView closeDialogImage;
    /**
     * This dialog and the fields below are rebuilt on every tap of the change-password row, so
     * each tap replaces the references to the previous dialog.
     */
    public AlertDialog changePassDialog;
    public TextInputLayout currentPassLayout, newPassLayout, rePassLayout;
    public TextInputEditText currentPassField, newPassField, rePassField;
    public String currentPassValue, newPassValue, rePassValue;
    public Button changePassButton;


    public ProfileFragment() {
        // Required empty public constructor
    }

    public LinearLayout changePassLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_distributer_profile, container, false);
        CircleImageView circleImageView = view.findViewById(R.id.img_profile_distributer);

        tvName = view.findViewById(R.id.txt_profile_name_distributer);
        tvEmail = view.findViewById(R.id.txt_profile_email_distributer);
        tvMobile = view.findViewById(R.id.txt_profile_mobile_number_distributer);
        tvAddress = view.findViewById(R.id.txt_address_distributer_profile);
        tvLandmark = view.findViewById(R.id.txt_landmark_distributer_profile);
        tvState = view.findViewById(R.id.txt_state_distributer_profile);
        tvCity = view.findViewById(R.id.txt_city_distributer_profile);
        tvPinCode = view.findViewById(R.id.txt_pin_code_distributer_profile);
        changePassLayout = view.findViewById(R.id.lay_change_pass_distributer);

        // Offline, no request is sent and the text views keep their layout defaults; only a toast
        // appears.
        if (AppUtils.isOnline(getActivity())) {
            // The progress dialog is indeterminate, and its null title and message give way to the
            // custom loader layout. Nothing in this method dismisses it; it is handed to both
            // listeners.
            ProgressDialog dialog = ProgressDialog.show(getContext(), null, null, true);
            dialog.setContentView(R.layout.custom_loader);
            // A transparent window background leaves only the loader image visible, without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView imageView = dialog.findViewById(R.id.gif_img_custom_loader);
            Glide.with(this)
                    .load(R.drawable.asclate_mini)
                    .into(imageView);
            // The mobile number and transaction password are read from AppUtils static values at
            // the moment the request is built.
            String url = "https://service.example/api/distibutormyprofile.aspx?ClientIDs=29&MobileNo="
                    + AppUtils.mobileNumber + "&Tpass=" + AppUtils.transactionPassword;
            // Because this is a JsonArrayRequest, the reply must parse as a JSON array; a reply
            // that doesn't parse reaches the error listener instead.
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                    new ProfileResponseListener(this, dialog), new ProfileErrorListener(this, dialog));
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            // The timeout starts at 60 s. With one retry and backoff multiplier 1.0, the retry's
            // timeout grows to 60 + 60 = 120 s, so a silent server keeps the loader up for about
            // three minutes before the error listener runs.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            requestQueue.add(request);
        } else
            Toast.makeText(getActivity(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();

        // This is attached even when offline, so the password dialog opens without profile data.
        changePassLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {

        // Only the change-password row is handled; any other view using this listener has no
        // effect.
        switch (view.getId()) {
            case R.id.lay_change_pass_distributer:
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View customView = inflater.inflate(R.layout.change_pass_dialog_layout, null);
                AlertDialog.Builder customBuilder = new AlertDialog.Builder(getActivity());
                closeDialogImage = customView.findViewById(R.id.img_close_dialog);
                currentPassLayout = customView.findViewById(R.id.til_current_pass_dist_dialog);
                newPassLayout = customView.findViewById(R.id.til_new_pass_dist_dialog);
                rePassLayout = customView.findViewById(R.id.til_re_enter_pass_dist_dialog);
                currentPassField = customView.findViewById(R.id.edt_current_pass_dist_dialog);
                newPassField = customView.findViewById(R.id.edt_new_pass_dist_dialog);
                rePassField = customView.findViewById(R.id.edt_re_enter_pass_dist_dialog);
                changePassButton = customView.findViewById(R.id.btn_change_pass_dist_dialog);
                customBuilder.setView(customView);
                // Because the dialog is not cancelable, back presses and outside touches do not
                // close it.
                customBuilder.setCancelable(false);
                changePassDialog = customBuilder.create();
                changePassDialog.show();
                // These listeners are set after show(). They get this fragment and reach the
                // dialog and input fields through its public fields.
                closeDialogImage.setOnClickListener(new CloseDialogClickListener(this));
                changePassButton.setOnClickListener(new ChangePasswordClickListener(this));
                break;
        }
    }

}
