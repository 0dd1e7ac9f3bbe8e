/*
 * Handles the reply to a change-password request, which arrives as text holding a JSON array. The
 * first element's Status and Message decide the outcome. Success shows a message and schedules a
 * DelayedRedirect; any other status shows an error, and unparseable text shows a toast.
 */
package app.screens;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class ChangePasswordResponseHandler implements Response.Listener<String> {

    public final ChangePasswordFragment fragment;
    public final ProgressDialog progressDialog;

    public ChangePasswordResponseHandler(ChangePasswordFragment fragment, ProgressDialog progressDialog) {
        super();
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    /**
     * Method is called when response is fetched from the server.
     * <p>
     *     The response is parsed as a JSON array and its contents are read.
     * </p>
     * @param response the response text
     */
    @Override
    public void onResponse(String response) {
        JSONArray responseArray;
        JSONObject jsonObject;
        String status = "", message = "";
        // Dismissed before parsing, so the dialog closes on every outcome, including a
        // JSONException.
        progressDialog.dismiss();
        try {
            responseArray = new JSONArray(response);
            jsonObject = responseArray.getJSONObject(0);
            if (!jsonObject.getString("Status").equalsIgnoreCase("")) {
                status = jsonObject.getString("Status");
            }
            if (!jsonObject.getString("Message").equalsIgnoreCase("")) {
                message = jsonObject.getString("Message");
            }

            // Case-insensitive: "true" or "TRUE" also succeed, while a missing Status key throws
            // earlier and ends in the catch.
            if (status.equalsIgnoreCase("True")) {
                AppUtils.showSuccess(fragment.getActivity(), message);
                // The no-argument Handler is bound to the current thread's Looper, so the task
                // runs on this thread 2000 ms after the success message.
                new Handler().postDelayed(new DelayedRedirect(this), 2000);
            } else {
                AppUtils.showError(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "changePass_method", Toast.LENGTH_SHORT).show();
        }

    }
}
