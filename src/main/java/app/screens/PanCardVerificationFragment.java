/*
 * Screen that verifies a PAN number through a remote API. onCreateView inflates the layout, keeps
 * references to its views, adds a text watcher and registers the fragment itself as the verify
 * button's click handler. A click checks that the trimmed input is not empty. When the device is
 * online, it then shows a blocking loader and queues a GET request whose reply goes to
 * PanCardResponseListener and whose failure goes to PanCardErrorListener. Both listeners receive
 * this fragment, and its public fields let them reach the loader, the detail layout and the
 * shimmer text views.
 */
package app.screens;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.dralatro.mahaesetu.R;

import java.util.Objects;

import app.dialogs.AppUtils;

public class PanCardVerificationFragment extends Fragment implements View.OnClickListener {

    public ProgressDialog progressDialog;
    public TextInputEditText panInput;
    public LinearLayout detailLayout;
    public Button verifyButton;
    public TextInputLayout panLayout;
    /**
     * panNumber keeps the last trimmed input submitted; status and message start empty, and
     * nothing in this class assigns them.
     */
    public String panNumber = "", status = "", message = "";
    public ShimmerTextView nameText, fatherNameText, genderText, categoryText;
    /**
     * Created in onCreateView but not started here.
     */
    public Shimmer shimmer;


    public PanCardVerificationFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pan_card_verification, container, false);
        panLayout = view.findViewById(R.id.til_pan_card);
        panInput = view.findViewById(R.id.edt_pan_card);
        verifyButton = view.findViewById(R.id.btn_verify);
        detailLayout = view.findViewById(R.id.lay_pan_detail);
        nameText = view.findViewById(R.id.txt_name);
        fatherNameText = view.findViewById(R.id.txt_father_name);
        genderText = view.findViewById(R.id.txt_gender);
        categoryText = view.findViewById(R.id.txt_category);


        shimmer = new Shimmer();
        panInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit that leaves fewer than 10 characters hides the detail panel, so a shown
                // result disappears once the number is shortened; reaching 10 or more again does
                // not reopen it.
                if (charSequence.length() < 10) {
                    detailLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The fragment itself is the click handler and tells buttons apart by view id in onClick.
        verifyButton.setOnClickListener(this);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_verify) {
            // Trimming means input of only spaces becomes empty and is rejected below, and outer
            // spaces are never sent.
            panNumber = panInput.getText().toString().trim();
            if (panNumber.equalsIgnoreCase("")) {
                panLayout.setError("Please Enter PAN Card Number");
                panInput.requestFocus();
            } else {
                panLayout.setErrorEnabled(false);
                if (AppUtils.isOnline(getActivity())) {
                    if (AppUtils.isOnline(getActivity())) {
                        String url = "";
                        // The four-argument show gives an indeterminate dialog the user cannot
                        // cancel; its content becomes the custom loader layout on a transparent
                        // window, with the animated image loaded by Glide.
                        progressDialog = ProgressDialog.show(getContext(), null, null, true);
                        progressDialog.setContentView(R.layout.custom_loader);
                        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ImageView loaderImage = progressDialog.findViewById(R.id.gif_img_custom_loader);
                        Glide.with(getActivity()).load(R.drawable.asclate_mini).into(loaderImage);
                        // The PAN is URI-encoded so spaces or symbols typed by the user cannot
                        // break the query string; the member id is appended as it is.
                        url = "https://portal.example/api/pancardverificationapi.aspx?member_id=" + AppUtils.memberId + "&Pan_no=" + Uri.encode(panNumber);
                        // Both listeners receive this fragment, so they can reach its public
                        // dialog and result views.
                        StringRequest request = new StringRequest(Request.Method.GET, url, new PanCardResponseListener(this), new PanCardErrorListener(this));
                        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
                        // One retry is allowed; Volley grows the timeout by itself times the
                        // multiplier, so the first attempt waits up to 60 seconds and the retry up
                        // to 120.
                        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                        requestQueue.add(request);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Offline, only a toast is shown; no request or dialog is created.
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
