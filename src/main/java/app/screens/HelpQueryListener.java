/*
 * Handles the JSON array answer to a support query. It closes the loader, reads the first object's
 * Status case-insensitively, and shows the Message as success or error on the fragment's activity.
 */
package app.screens;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/** The answer to a help query: [{Status, Message}]; on success the query box is cleared. */
public class HelpQueryListener implements Response.Listener<JSONArray> {
    public final HelpSupportFragment fragment;
    public final ProgressDialog progressDialog;

    public HelpQueryListener(HelpSupportFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The dialog is dismissed first, so the loader closes even when parsing fails.
        progressDialog.dismiss();
        try {
            // Only element 0 is read. An empty array throws JSONException, which is caught below.
            JSONObject object = response.getJSONObject(0);
            if (object.getString("Status").equalsIgnoreCase("True")) {
                fragment.queryInput.setText("");
                AppUtils.showSuccess(fragment.getActivity(), object.getString("Message"));
            } else {
                AppUtils.showError(fragment.getActivity(), object.getString("Message"));
            }
        } catch (JSONException e) {
            // Parse errors are only printed, so the user sees no message.
            e.printStackTrace();
        }
    }
}
