/*
 * Builds the help screen from the design values in AppUtils, each used only when non-empty and
 * replaced otherwise by a string resource or the layout's own colour. All four texts share one
 * click handler that switches on the view id. Call, visit and mail start an implicit intent built
 * from the text on screen. Submit validates the query, then sends it online with a loader that
 * HelpQueryListener or ProgressDismissListener receives.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dralatro.mahaesetu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiUrls;
import app.dialogs.AppUtils;

/**
 * Help and support: the call, visit and mail texts of the help design (a tap dials, opens the
 * address or writes the mail), and a query the member sends to the company.
 */
public class HelpSupportFragment extends Fragment implements View.OnClickListener {
    public TextView headerText, callText, visitText, mailText;
    public TextInputLayout queryLayout;
    public TextInputEditText queryInput;
    public Button submitButton;
    public String query = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_support, container, false);
        headerText = view.findViewById(R.id.txt_help_header);
        callText = view.findViewById(R.id.txt_help_call);
        visitText = view.findViewById(R.id.txt_help_visit);
        mailText = view.findViewById(R.id.txt_help_mail);
        queryLayout = view.findViewById(R.id.til_help_query);
        queryInput = view.findViewById(R.id.edt_help_query);
        submitButton = view.findViewById(R.id.btn_help_submit);

        // An empty colour keeps the layout background. Any other value must be a format
        // Color.parseColor accepts.
        if (!AppUtils.helpMainBg.equals(""))
            view.setBackgroundColor(Color.parseColor(AppUtils.helpMainBg));
        // The header gets an empty background colour, so only its text colour can change.
        design(headerText, AppUtils.helpHeaderBottomText, R.string.help_header_default, AppUtils.helpHeaderBottomTextColor, "");
        design(callText, AppUtils.helpCallText, R.string.help_call_default, AppUtils.helpCallTextColor, AppUtils.helpCallTextBgColor);
        design(visitText, AppUtils.helpVisitText, R.string.help_visit_default, AppUtils.helpVisitTextColor, AppUtils.helpVisitTextBgColor);
        design(mailText, AppUtils.helpMailText, R.string.help_mail_default, AppUtils.helpMailTextColor, AppUtils.helpMailTextBgColor);
        // The submit Button can be passed here because Button extends TextView.
        design(submitButton, AppUtils.helpSubmitButtonText, R.string.help_submit_default, AppUtils.helpSubmitButtonTextColor, AppUtils.helpSubmitButtonBgColor);

        callText.setOnClickListener(this);
        visitText.setOnClickListener(this);
        mailText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        return view;
    }

    /** Shows a design text (or its default) in the design's colours, where they are given. */
    public void design(TextView view, String text, int defaultText, String textColor, String bgColor) {
        // Example: an empty text with a text colour of "#FF0000" shows the default string in red
        // and keeps the background.
        view.setText(text.equals("") ? getString(defaultText) : text);
        if (!textColor.equals(""))
            view.setTextColor(Color.parseColor(textColor));
        if (!bgColor.equals(""))
            view.setBackgroundColor(Color.parseColor(bgColor));
    }

    @Override
    public void onClick(View view) {
        // Every view this handler is registered on is a TextView or Button, so the cast holds.
        String text = ((TextView) view).getText().toString();
        switch (view.getId()) {
            case R.id.txt_help_call:
                // Anything except digits and '+' is removed, e.g. "Call: +1 (555) 010" dials
                // "+1555010".
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text.replaceAll("[^0-9+]", ""))));
                break;
            case R.id.txt_help_visit:
                // The whole text is encoded as a geo query for a map app to search.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(text))));
                break;
            case R.id.txt_help_mail:
                // Uses the text after the last space, e.g. "Mail: help@site" gives "help@site".
                // With no space, lastIndexOf returns -1, so the whole text is used.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + text.substring(text.lastIndexOf(' ') + 1))));
                break;
            case R.id.btn_help_submit:
                // Trimming makes a whitespace-only query count as empty.
                query = queryInput.getText().toString().trim();
                if (query.equals("")) {
                    queryLayout.setError(getString(R.string.enter_query));
                } else if (AppUtils.isOnline(getActivity())) {
                    queryLayout.setErrorEnabled(false);
                    ProgressDialog dialog = ProgressDialog.show(getContext(), null, getString(R.string.loading), true);
                    // Only the query is encoded; the mobile number and password go in as they are.
                    String url = ApiUrls.supportQueryUrl + "MobileNo=" + AppUtils.mobileNumber
                            + "&Tpass=" + AppUtils.transactionPassword + "&Query=" + Uri.encode(query);
                    JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                            new HelpQueryListener(this, dialog), new ProgressDismissListener(this, dialog));
                    // A 60 s timeout with one retry. Multiplier 1 doubles the retry timeout to 120
                    // s.
                    request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                    Volley.newRequestQueue(getActivity()).add(request);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
