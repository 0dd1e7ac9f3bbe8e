/*
 * Runs the sign-up screen opened from login. onCreateView binds the form and, when online,
 * requests the member types with a JsonArrayRequest handled by MemberTypeResponseListener and
 * NoopErrorListener. onClick validates the four inputs, then sends a sign-up GET carrying memberId
 * and the details. LoginResponseListener receives the reply together with the progress dialog, and
 * an inline error listener closes the dialog and shows an error toast.
 */
package app.screens;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiUrls;
import app.dialogs.AppUtils;

/** Sign-up from the login screen: the member type the server offers, the new member's details and submit. */
public class MemberTypeFragment extends Fragment implements View.OnClickListener {
    public TextView memberTypeText;
    /**
     * memberId is sent as the MemberType parameter of the sign-up URL, using whatever value it
     * holds when submit is pressed.
     */
    public String memberType = "", memberId = "", status = "", message = "";
    public TextInputLayout nameLayout, mobileLayout, emailLayout, passwordLayout;
    public TextInputEditText nameInput, mobileInput, emailInput, passwordInput;
    public Button submitButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_type, container, false);
        memberTypeText = view.findViewById(R.id.txt_signup_member_type);
        nameLayout = view.findViewById(R.id.til_signup_name);
        mobileLayout = view.findViewById(R.id.til_signup_mobile);
        emailLayout = view.findViewById(R.id.til_signup_email);
        passwordLayout = view.findViewById(R.id.til_signup_password);
        nameInput = view.findViewById(R.id.edt_signup_name);
        mobileInput = view.findViewById(R.id.edt_signup_mobile);
        emailInput = view.findViewById(R.id.edt_signup_email);
        passwordInput = view.findViewById(R.id.edt_signup_password);
        submitButton = view.findViewById(R.id.btn_signup);
        submitButton.setOnClickListener(this);
        // The member-type request is sent only once, here. When offline, only a toast is shown and
        // nothing in this code asks again.
        if (AppUtils.isOnline(getActivity())) {
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, ApiUrls.signupTypeUrl, null,
                    new MemberTypeResponseListener(this), new NoopErrorListener(this));
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            Volley.newRequestQueue(getActivity()).add(request);
        } else {
            Toast.makeText(getActivity(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        String name = nameInput.getText().toString().trim();
        String mobile = mobileInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // Every field's error is set or cleared together, unlike the login screen. An empty name
        // and an empty email are flagged at the same time.
        nameLayout.setError(name.isEmpty() ? getString(R.string.signup_name_empty) : null);
        mobileLayout.setError(mobile.isEmpty() ? getString(R.string.login_mobile_empty) : null);
        emailLayout.setError(email.isEmpty() ? getString(R.string.signup_email_empty) : null);
        passwordLayout.setError(password.isEmpty() ? getString(R.string.login_password_empty) : null);
        // The request goes out only when all four fields are filled.
        if (name.isEmpty() || mobile.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return;
        }
        if (!AppUtils.isOnline(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.loading), true);
        // Name, email and password are encoded, while memberId and mobile are appended raw.
        String url = ApiUrls.signupUrl + "MemberType=" + memberId + "&Name=" + Uri.encode(name) + "&MobileNo=" + mobile
                + "&Email=" + Uri.encode(email) + "&Password=" + Uri.encode(password);
        // The dialog is created above so both listeners can close it. This one closes it on
        // failure, and LoginResponseListener receives it for the success path.
        Response.ErrorListener errorListener = error -> {
            progressDialog.dismiss();
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        };
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new LoginResponseListener(this, progressDialog), errorListener);
        // A 60-second timeout with at most one retry, as on the type request.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(getActivity()).add(request);
    }
}
