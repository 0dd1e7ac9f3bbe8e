package app.preview.callbacks;

import android.widget.Toast;

import app.dialogs.AppUtils;
import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley success callback for the data card design request. It copies non-empty values from the
 * first array element into the AppUtils fields the recharge screen (RechargeFragment2) reads.
 */
public class DataCardDesignListener implements Response.Listener {
    public final FirstActivity activity;

    public DataCardDesignListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a JSONArray response. Any other type throws ClassCastException, which
        // the JSONException catch does not cover.
        JSONArray jSONArray = (JSONArray)response;
        JSONObject jSONObject;
        try {
            // Only element 0 is read. An empty array throws JSONException, and neither
            // dataCardThemeEnabled nor any field changes.
            jSONObject = jSONArray.getJSONObject(0);
            // This overwrites the activity.status field that the other design listeners share.
            activity.status = jSONObject.getString("Status");
            if (activity.status.equalsIgnoreCase("True")) {
                // dataCardThemeEnabled is set to True before the sixteen fields are read. A missing key
                // throws, leaves it True, and keeps only the fields read before that key.
                AppUtils.dataCardThemeEnabled = "True";
                // An empty string keeps the value AppUtils already holds, so each field changes
                // only when the server sends a non-blank value.
                if (!jSONObject.getString("Datacard_headerbottomtxt").equalsIgnoreCase("")) {
                    AppUtils.dataCardHeaderText = jSONObject.getString("Datacard_headerbottomtxt");
                }
                if (!jSONObject.getString("Datacard_headerbottomtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.dataCardHeaderTextColor = jSONObject.getString("Datacard_headerbottomtxtcolor");
                }
                if (!jSONObject.getString("Datacard_button_prepaidtxt").equalsIgnoreCase("")) {
                    AppUtils.preText = jSONObject.getString("Datacard_button_prepaidtxt");
                }
                if (!jSONObject.getString("Datacard_button_prepaidtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.preTextColor = jSONObject.getString("Datacard_button_prepaidtxtcolor");
                }
                if (!jSONObject.getString("Datacard_button_prepaidbgcolor").equalsIgnoreCase("")) {
                    AppUtils.preBackgroundColor = jSONObject.getString("Datacard_button_prepaidbgcolor");
                }
                if (!jSONObject.getString("Datacard_button_postpaidtxt").equalsIgnoreCase("")) {
                    AppUtils.postText = jSONObject.getString("Datacard_button_postpaidtxt");
                }
                if (!jSONObject.getString("Datacard_button_postpaidtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.postTextColor = jSONObject.getString("Datacard_button_postpaidtxtcolor");
                }
                if (!jSONObject.getString("Datacard_button_postpaidbgcolor").equalsIgnoreCase("")) {
                    AppUtils.postBackgroundColor = jSONObject.getString("Datacard_button_postpaidbgcolor");
                }
                // The Datacard_Submit_* keys are separate from the Datacard_button_* keys above,
                // and each one fills its own AppUtils field.
                if (!jSONObject.getString("Datacard_Submit_prepaidtxt").equalsIgnoreCase("")) {
                    AppUtils.preButtonText = jSONObject.getString("Datacard_Submit_prepaidtxt");
                }
                if (!jSONObject.getString("Datacard_Submit_prepaidtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.preButtonTextColor = jSONObject.getString("Datacard_Submit_prepaidtxtcolor");
                }
                if (!jSONObject.getString("Datacard_Submit_prepaidbgcolor").equalsIgnoreCase("")) {
                    AppUtils.preButtonBackgroundColor = jSONObject.getString("Datacard_Submit_prepaidbgcolor");
                }
                if (!jSONObject.getString("Datacard_Submit_postpaidtxt").equalsIgnoreCase("")) {
                    AppUtils.postButtonText = jSONObject.getString("Datacard_Submit_postpaidtxt");
                }
                if (!jSONObject.getString("Datacard_Submit_postpaidtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.postButtonTextColor = jSONObject.getString("Datacard_Submit_postpaidtxtcolor");
                }
                if (!jSONObject.getString("Datacard_Submit_postpaidbgcolor").equalsIgnoreCase("")) {
                    AppUtils.postButtonBackgroundColor = jSONObject.getString("Datacard_Submit_postpaidbgcolor");
                }
                // The two backgrounds are read independently. A blank first value still lets the
                // second one update.
                if (!jSONObject.getString("Datacard_mainbg1").equalsIgnoreCase("")) {
                    AppUtils.layoutBackgroundColor = jSONObject.getString("Datacard_mainbg1");
                }
                if (!jSONObject.getString("Datacard_mainbg2").equalsIgnoreCase("")) {
                    AppUtils.planBackgroundColor = jSONObject.getString("Datacard_mainbg2");
                }
            } else if (activity.status.equalsIgnoreCase("False")) {
                // A blank Message still shows a toast holding only the design suffix.
                AppUtils.dataCardThemeEnabled = "False";
                Toast.makeText(activity, (!jSONObject.getString("Message").equalsIgnoreCase("") ? jSONObject.getString("Message") : "") + "DataCard Design", Toast.LENGTH_SHORT).show();
            } else {
                // Any Status other than True or False, in any letter case, is treated as failure.
                AppUtils.dataCardThemeEnabled = "False";
                Toast.makeText(activity, activity.getString(R.string.error) + "DataCard Design", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
