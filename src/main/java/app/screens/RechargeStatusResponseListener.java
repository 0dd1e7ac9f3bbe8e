/*
 * Handles the recharge status reply, a JSON array string whose first object carries Error_Code and
 * Message. The loader is dismissed first. An Error_Code of 200 shows the message as success and
 * replaces the form and action layouts with the result layout; any other code shows the message as
 * an error.
 */
package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class RechargeStatusResponseListener implements Response.Listener<String> {
    public final RechargeStatusFragment fragment;
    public final ProgressDialog progressDialog;

    public RechargeStatusResponseListener(RechargeStatusFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        String errorCode = "";
        String message = "";
        JSONArray array;
        JSONObject result;
        progressDialog.dismiss();
        try {
            array = new JSONArray(response);
            result = array.getJSONObject(0);

            // An empty Error_Code leaves errorCode empty, which is not 200, so the error dialog
            // follows.
            if (!result.getString("Error_Code").equalsIgnoreCase("")) {
                errorCode = result.getString("Error_Code");
            }

            if (!result.getString("Message").equalsIgnoreCase("")) {
                message = result.getString("Message");
            }

            if (!errorCode.equalsIgnoreCase("") || !errorCode.equalsIgnoreCase("null")) {
                // Compared as text: a numeric 200 in the JSON reads back as "200" and matches, but
                // " 200" would not.
                if (errorCode.equalsIgnoreCase("200")) {
                    AppUtils.showSuccess(fragment.getActivity(), message);
                    fragment.resultLayout.setVisibility(View.VISIBLE);
                    fragment.formLayout.setVisibility(View.GONE);
                    fragment.actionLayout.setVisibility(View.GONE);
                } else {
                    AppUtils.showError(fragment.getActivity(), message);
                }
            }
        } catch (JSONException e) {
            // A malformed reply only stops the swipe spinner and logs the trace; no dialog
            // appears.
            fragment.swipeRefresh.setRefreshing(false);
            e.printStackTrace();
        }

    }
}
