package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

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
                c.w.a.d_2 alerter = c.w.a.d_2.a(statusFragment.getActivity());
                c.w.a.a_2 alert = alerter.a;
                if (alert != null) {
                    alert.setTitle("Error !");
                }
                alerter.e(statusFragment.messageText);
                alerter.c(5000L);
                alerter.d(R.drawable.ic_error_outline_black_24dp);
                alerter.b(R.color.colorAccent);
                alerter.f();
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
