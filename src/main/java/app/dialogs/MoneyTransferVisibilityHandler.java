/*
 * Volley callback that reads the first object of the response array. When its Status is True, it
 * shows the details and submit layouts and hides the verify layout, all of which are static views
 * held by AppUtils. Otherwise it shows that object's Message in the shared error dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MoneyTransferVisibilityHandler implements Response.Listener<JSONArray> {
    public final ProgressDialog progressDialog;
    public final Activity activity;
    public MoneyTransferVisibilityHandler(ProgressDialog progressDialog, Activity activity) {
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // The dialog is dismissed inside the try before parsing, so an empty array, where
            // getJSONObject(0) throws, still leaves no spinner.
            progressDialog.dismiss();
            JSONObject jsonObject = response.getJSONObject(0);
            // Status is matched ignoring case; any value other than true, including an empty one,
            // goes to the error dialog.
            if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                AppUtils.detailsLayout.setVisibility(View.VISIBLE);
                AppUtils.submitLayout.setVisibility(View.VISIBLE);
                AppUtils.verifyLayout.setVisibility(View.GONE);
            } else {
                String message = jsonObject.getString("Message");
                AppUtils.showErrorDialog(activity, message);
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
