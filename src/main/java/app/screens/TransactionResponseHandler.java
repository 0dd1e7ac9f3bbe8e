/*
 * Handles a transaction reply, a JSON array whose first element carries Status and Message. After
 * the progress dialog closes, Status True in any case shows success and dismisses the passed
 * dialog. Any other status shows an error and leaves that dialog open, and a parse failure is only
 * logged.
 */
package app.screens;

import android.app.Dialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class TransactionResponseHandler implements Response.Listener<String> {

    public final TransactionFragment fragment;
    public final Dialog dialog;

    public TransactionResponseHandler(TransactionFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject;
        JSONArray jsonArray;
        fragment.progressDialog.dismiss();
        try {
            jsonArray = new JSONArray(response);
            jsonObject = jsonArray.getJSONObject(0);
            // Status and Message are stored on the fragment. An empty value keeps whatever the
            // fragment held before, and that earlier status then picks the branch below.
            if(!jsonObject.getString("Status").equalsIgnoreCase(""))
                fragment.status = jsonObject.getString("Status");
            if(!jsonObject.getString("Message").equalsIgnoreCase(""))
                fragment.message = jsonObject.getString("Message");
            if (fragment.status.equalsIgnoreCase("True")) {
                AppUtils.showSuccess(fragment.getActivity(), fragment.message);
                dialog.dismiss();
            } else {
                AppUtils.showError(fragment.getActivity(), fragment.message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
