package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class AddTokenResponseListener implements Response.Listener<JSONArray> {
    public final AddTokenFragment fragment;
    public final ProgressDialog progressDialog;

    public AddTokenResponseListener(AddTokenFragment fragment, ProgressDialog progressDialog) {

        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray result) {
        try {
            JSONObject jsonObj = result.getJSONObject(0);
            String statuscodefunding = jsonObj.getString("Status");
            String messagefund = jsonObj.getString("Message");

            if (statuscodefunding.equalsIgnoreCase("True")) {
                progressDialog.dismiss();
                AppUtils.showSuccess(fragment.getActivity(), messagefund);

                fragment.tokenNumber = "";
                fragment.tokenAmount = "";

                fragment.tokenInput.setText("");

                fragment.refreshTokens();


                AppUtils.hideKeyboard(fragment.getActivity());

            } else if (statuscodefunding.equalsIgnoreCase("False")) {
                progressDialog.dismiss();
                AppUtils.showError(fragment.getActivity(), messagefund);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(fragment.getContext(), "Add_token_method", Toast.LENGTH_SHORT).show();
        }
    }
}
