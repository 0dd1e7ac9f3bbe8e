/*
 * Shows the login form and routes its two clickable views. The sign-up text asks FirstActivity to
 * show sign-up. The login button first checks that the trimmed mobile and password are not empty,
 * then passes them to FirstActivity.login. onClick depends on onCreateView having bound the input
 * fields.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.FirstActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The login screen: the member's mobile number, the password and the login button. */
public class LoginFragment extends Fragment implements View.OnClickListener {
    public TextInputLayout mobileLayout, passwordLayout;
    public TextInputEditText mobileInput, passwordInput;
    public Button loginButton;
    public TextView signUpText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        mobileLayout = view.findViewById(R.id.til_login_mobile);
        passwordLayout = view.findViewById(R.id.til_login_password);
        mobileInput = view.findViewById(R.id.edt_login_mobile);
        passwordInput = view.findViewById(R.id.edt_login_password);
        loginButton = view.findViewById(R.id.btn_login);
        signUpText = view.findViewById(R.id.txt_login_signup);
        // Both views share this one listener, and onClick tells them apart by id. Any view other
        // than the sign-up text is handled as the login button.
        loginButton.setOnClickListener(this);
        signUpText.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_login_signup) {
            ((FirstActivity) getActivity()).showSignUp();
            return;
        }
        String mobile = mobileInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // Old errors are cleared first, so a field the user has corrected loses its earlier
        // message.
        mobileLayout.setError(null);
        passwordLayout.setError(null);
        // Only the first empty field is flagged. With both fields empty, only the mobile field
        // shows an error until it is filled.
        if (mobile.isEmpty()) {
            mobileLayout.setError(getString(R.string.login_mobile_empty));
        } else if (password.isEmpty()) {
            passwordLayout.setError(getString(R.string.login_password_empty));
        } else {
            ((FirstActivity) getActivity()).login(mobile, password);
        }
    }
}
