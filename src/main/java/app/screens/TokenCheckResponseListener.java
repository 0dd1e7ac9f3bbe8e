/*
 * Handles the token check reply for TokenCheckFragment, reading only the first object of the
 * returned JSON array.
 */
package app.screens;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/** checktokenapi's answer [{Status, Message}]: True closes the token dialog, shows the status and loads the address. */
public class TokenCheckResponseListener implements Response.Listener<String> {
    public final TokenCheckFragment fragment;
    public final Dialog dialog;

    public TokenCheckResponseListener(TokenCheckFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The check loader is dismissed first, whatever the reply holds.
        fragment.loadingDialog.dismiss();
        try {
            // An empty array, or a missing Message or Status key, throws and falls to the catch,
            // which shows a fixed label toast.
            JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
            String message = jsonObject.getString("Message");
            // Only "True", ignoring case, accepts the token. Any other status leaves the dialog
            // open and shows the server's message as an error.
            if (jsonObject.getString("Status").equalsIgnoreCase("True")) {
                dialog.dismiss();
                fragment.tokenStatusText.setText(message);
                fragment.loadAddress();
            } else {
                AppUtils.showError(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), "getTokenStatus", Toast.LENGTH_SHORT).show();
        }
    }
}
