/*
 * Handles the OTP verification reply, a JSON array whose first object carries Status and Message.
 * Non-empty values overwrite the fragment's statusValue and messageText, and the stored values
 * then decide the outcome. "True" closes the fragment's result dialog and shows a success message,
 * "False" shows a 5000 ms error alert, and anything else shows a generic toast.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class OtpVerificationResponseListener implements Response.Listener<JSONArray> {

    public final MobileVerificationFragment fragment;
    public final ProgressDialog dialog;

    public OtpVerificationResponseListener(MobileVerificationFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONArray response) {

        dialog.dismiss();
        try {
            // An empty array throws here. The exception is only logged, and the progress dialog
            // has already been dismissed.
            JSONObject object = response.getJSONObject(0);

            // An empty field keeps the value stored from an earlier reply, so the decision below
            // can rest on that older Status.
            if (! object.getString("Status").equalsIgnoreCase("")) {
                fragment.statusValue = object.getString("Status");
            }

            if (! object.getString("Message").equalsIgnoreCase("")) {
                fragment.messageText = object.getString("Message");
            }

            if (fragment.statusValue.equalsIgnoreCase("True"))
            {



                // The result dialog stays open on the False path and the fallback path.
                fragment.resultDialog.dismiss();
                AppUtils.showSuccessMessage(fragment.getActivity(), fragment.messageText);
            }
            else if (fragment.statusValue.equalsIgnoreCase("False"))
            {
                Alerter alerter = Alerter.create(fragment.getActivity());
                Alert alert = alerter.alert;
                if (alert != null) {
                    alert.setTitle("Error !");
                }
                alerter.setText(fragment.messageText);
                alerter.setDuration(5000L);
                alerter.setIcon(R.drawable.ic_error_outline_black_24dp);
                alerter.setBackgroundColorRes(R.color.colorAccent);
                alerter.show();
            }
            else
            {
                Toast.makeText(fragment.getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
