/*
 * Handles the text reply of a PAN verification request. It closes the host's progress dialog,
 * reads the first object of a JSON array and stores its Status and Message on the host. On a
 * "Success" status it shows the detail layout, fills four text views with any non-empty values and
 * runs the host's shimmer on each. Otherwise it shows the message as an error.
 */
package app.screens;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class PanCardResponseListener implements Response.Listener<String>
{
    public final PanCardVerificationFragment host;

    public PanCardResponseListener(final PanCardVerificationFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(final String response) {
        this.host.progressDialog.dismiss();
        try {
            final JSONObject object = new JSONArray(response).getJSONObject(0);
            // An empty Status or Message leaves the host's earlier value, so the check below can
            // see a status kept from a previous reply.
            if (!object.getString("Status").equalsIgnoreCase("")) {
                this.host.status = object.getString("Status");
            }
            if (!object.getString("Message").equalsIgnoreCase("")) {
                this.host.message = object.getString("Message");
            }
            // The comparison ignores case, and host.status must be non-null here.
            if (this.host.status.equalsIgnoreCase("Success")) {
                this.host.detailLayout.setVisibility(View.VISIBLE);
                // Only non-empty values are written. An empty one leaves the view's current text.
                if (!object.getString("Name").equalsIgnoreCase("")) {
                    this.host.nameText.setText(object.getString("Name"));
                }
                if (!object.getString("Father_Name").equalsIgnoreCase("")) {
                    this.host.fatherNameText.setText(object.getString("Father_Name"));
                }
                if (!object.getString("Gender").equalsIgnoreCase("")) {
                    this.host.genderText.setText(object.getString("Gender"));
                }
                if (!object.getString("Category").equalsIgnoreCase("")) {
                    this.host.categoryText.setText(object.getString("Category"));
                }
                // Applied only after all four texts are set. Each view goes through shimmer
                // whether or not its text changed.
                this.host.shimmer.start(this.host.nameText);
                this.host.shimmer.start(this.host.fatherNameText);
                this.host.shimmer.start(this.host.genderText);
                this.host.shimmer.start(this.host.categoryText);
            }
            else {
                // Shows host.message, which can still hold an earlier reply's text when this
                // reply's Message was empty.
                AppUtils.showError(this.host.getActivity(), this.host.message);
            }
        }
        catch (JSONException ex) {
            // A missing key or an unreadable reply ends here. Since the dialog is already closed,
            // the user gets no feedback.
            ex.printStackTrace();
        }
    }
}
