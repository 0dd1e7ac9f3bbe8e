/*
 * Handles a status reply for TransactionFragment. It closes the owner's progressDialog, then
 * copies Status and Message from the first array element into the owner's fields. On "True" in any
 * case it shows a success dialog and closes the dialog passed in; otherwise it shows an error
 * dialog and leaves that dialog open.
 */
package app.screens;

import android.app.Dialog;

import app.dialogs.AppUtils;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatusDialogResponseListener implements Response.Listener<String> {

    public final TransactionFragment owner;
    public final Dialog dialog;

    public StatusDialogResponseListener(TransactionFragment fragment, Dialog dialog) {
        owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {

        // The loader is closed before parsing, so it also closes when parsing fails.
        owner.progressDialog.dismiss();

        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            // An empty Status or Message keeps the value left in the owner from an earlier reply,
            // so the branch below can act on an old status.
            if (!(jsonObject.getString("Status").equalsIgnoreCase(""))) {
                owner.status = jsonObject.getString("Status");
            }
            if (!(jsonObject.getString("Message").equalsIgnoreCase(""))) {
                owner.message = jsonObject.getString("Message");
            }

            if (owner.status.equalsIgnoreCase("True")) {

                AppUtils.showSuccessDialog(owner.getActivity(), owner.message);
                dialog.dismiss();
            } else {
                AppUtils.showErrorDialog(owner.getActivity(), owner.message);
            }

        } catch (JSONException e) {
            // A parse failure is only logged; both dialogs stay as they were, except the loader,
            // which is already closed.
            e.printStackTrace();
        }
    }
}
