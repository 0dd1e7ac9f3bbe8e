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
    public void onResponse(String result) {
        String orderid = "";
        String message = "";
        JSONArray jArray;
        JSONObject jsonObj;
        progressDialog.dismiss();
        try {
            jArray = new JSONArray(result);
            jsonObj = jArray.getJSONObject(0);

            if (!jsonObj.getString("Error_Code").equalsIgnoreCase("")) {
                orderid = jsonObj.getString("Error_Code");
            }

            if (!jsonObj.getString("Message").equalsIgnoreCase("")) {
                message = jsonObj.getString("Message");
            }

            if (!orderid.equalsIgnoreCase("") || !orderid.equalsIgnoreCase("null")) {
                if (orderid.equalsIgnoreCase("200")) {
                    AppUtils.showSuccess(fragment.getActivity(), message);
                    fragment.resultLayout.setVisibility(View.VISIBLE);
                    fragment.formLayout.setVisibility(View.GONE);
                    fragment.actionLayout.setVisibility(View.GONE);
                } else {
                    AppUtils.showError(fragment.getActivity(), message);
                }
            }
        } catch (JSONException e) {
            fragment.swipeRefresh.setRefreshing(false);
            e.printStackTrace();
        }

    }
}
