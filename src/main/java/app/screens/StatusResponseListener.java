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

public class StatusResponseListener implements Response.Listener<JSONArray> {

    public final StatusFragment statusFragment;
    public final ProgressDialog dialog;

    public StatusResponseListener(StatusFragment statusFragment, ProgressDialog dialog) {
        this.statusFragment = statusFragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONArray response) {

        dialog.dismiss();
        try {
            JSONObject object = response.getJSONObject(0);

            if (! object.getString("Status").equalsIgnoreCase("")) {
                statusFragment.statusValue = object.getString("Status");
            }

            if (! object.getString("Message").equalsIgnoreCase("")) {
                statusFragment.messageText = object.getString("Message");
            }

            if (statusFragment.statusValue.equalsIgnoreCase("True"))
            {



                statusFragment.resultDialog.dismiss();
                AppUtils.showSuccessMessage(statusFragment.getActivity(), statusFragment.messageText);
            }
            else if (statusFragment.statusValue.equalsIgnoreCase("False"))
            {
                Alerter alerter = Alerter.create(statusFragment.getActivity());
                Alert alert = alerter.alert;
                if (alert != null) {
                    alert.setTitle("Error !");
                }
                alerter.setText(statusFragment.messageText);
                alerter.setDuration(5000L);
                alerter.setIcon(R.drawable.ic_error_outline_black_24dp);
                alerter.setBackgroundColorRes(R.color.colorAccent);
                alerter.show();
            }
            else
            {
                Toast.makeText(statusFragment.getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
