package app.screens;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class BillDetailsResponseListener implements Response.Listener<JSONArray> {
    public final HathwayBillFragment fragment;
    public final ProgressDialog progressDialog;

    public BillDetailsResponseListener(HathwayBillFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray result) {
        String StatusBBPS = "";
        String MessageBBPS = "";
        try {

            JSONObject jsonObj = result.getJSONObject(0);

            if (!jsonObj.getString("Status").equalsIgnoreCase("")) {
                StatusBBPS = jsonObj.getString("Status");
            }

            if (StatusBBPS.equalsIgnoreCase("True")) {
                fragment.typ = "Second_time";

                fragment.button1.setText("Proceed to Pay Bill");
                fragment.cnm.setVisibility(View.VISIBLE);
                fragment.db.setVisibility(View.VISIBLE);
                fragment.amt.setVisibility(View.VISIBLE);

                if (!jsonObj.getString("Name").equalsIgnoreCase("")) {
                    fragment.cst_nm.setText(jsonObj.getString("Name"));
                }

                if (!jsonObj.getString("Bill_Due_Date").equalsIgnoreCase("")) {
                    fragment.due_dt.setText(jsonObj.getString("Bill_Due_Date"));
                }

                if (!jsonObj.getString("Bill_Amount").equalsIgnoreCase("")) {
                    fragment.amount.setText(jsonObj.getString("Bill_Amount"));
                }

                if (!jsonObj.getString("Bill_Amount").equalsIgnoreCase("")) {
                    fragment.bill_amount = jsonObj.getString("Bill_Amount");
                }
                if (!jsonObj.getString("Request_id").equalsIgnoreCase("")) {
                    fragment.request_id = jsonObj.getString("Request_id");
                }
                progressDialog.dismiss();
            }
            else {
                progressDialog.dismiss();
                if (!jsonObj.getString("Message").equalsIgnoreCase("")) {
                    MessageBBPS = jsonObj.getString("Message");
                }

                AppUtils.showError(fragment.getActivity(), MessageBBPS);
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }

    }
}
