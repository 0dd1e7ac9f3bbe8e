package app.screens;

import android.app.ProgressDialog;
import android.os.Handler;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class ChangePassResponseListener implements Response.Listener<String> {
    public final ChangePassFragment fragment;
    public final ProgressDialog progressDialog;

    public ChangePassResponseListener(ChangePassFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String result) {
        String statuscodefunding = "";
        String messagefund = "";
        JSONArray jArray;
        JSONObject jsonObj;
        progressDialog.dismiss();
        try {
            jArray = new JSONArray(result);
            jsonObj = jArray.getJSONObject(0);

            if (!jsonObj.getString("Status").equalsIgnoreCase("")) {
                statuscodefunding = jsonObj.getString("Status");
            }
            if (!jsonObj.getString("Message").equalsIgnoreCase("")) {
                messagefund = jsonObj.getString("Message");
            }
            if (statuscodefunding.equalsIgnoreCase("True")) {
                AppUtils.showSuccess(fragment.getActivity(), messagefund);
                final Handler handler = new Handler();
                Runnable runnable = new LogoutRunnable(this);
                handler.postDelayed(runnable, 2000);
            } else {
                AppUtils.showError(fragment.getActivity(), messagefund);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
