/*
 * Reads the Status of the first design object and takes one of three paths. True turns
 * dataCardThemeEnabled on and overwrites each AppUtils prepaid, postpaid, header and background
 * field whose response value is non-empty. False turns it off and toasts the server Message, and
 * any other Status turns it off and toasts the error string. Fields whose value arrives empty keep
 * what they held before, so one response can change only some of them. JSON errors are printed and
 * swallowed.
 */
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
 * first array element into the AppUtils fields the recharge screen (MobileRechargeFragment) reads.
 */
public class DataCardDesignListener implements Response.Listener<JSONArray> {
    /**
     * The activity whose status field receives the Status string and which hosts the toasts.
     */
    public final FirstActivity activity;

    public DataCardDesignListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        JSONObject design;
        try {
            // Only element 0 is read. An empty array throws JSONException, and neither
            // dataCardThemeEnabled nor any field changes.
            design = response.getJSONObject(0);
            // Stored on the activity before the comparison, so a non-True Status is kept there
            // too. The other design listeners write the same field.
            activity.status = design.getString("Status");
            // Compared ignoring case, so "true" and "TRUE" also enable the theme.
            if (activity.status.equalsIgnoreCase("True")) {
                // dataCardThemeEnabled is set to True before the sixteen fields are read. A missing key
                // throws, leaves it True, and keeps only the fields read before that key.
                AppUtils.dataCardThemeEnabled = "True";
                // The check uses the exact empty string, so a value of a single space passes and
                // is copied.
                if (!design.getString("Datacard_headerbottomtxt").equalsIgnoreCase("")) {
                    AppUtils.dataCardHeaderText = design.getString("Datacard_headerbottomtxt");
                }
                if (!design.getString("Datacard_headerbottomtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.dataCardHeaderTextColor = design.getString("Datacard_headerbottomtxtcolor");
                }
                if (!design.getString("Datacard_button_prepaidtxt").equalsIgnoreCase("")) {
                    AppUtils.preText = design.getString("Datacard_button_prepaidtxt");
                }
                if (!design.getString("Datacard_button_prepaidtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.preTextColor = design.getString("Datacard_button_prepaidtxtcolor");
                }
                if (!design.getString("Datacard_button_prepaidbgcolor").equalsIgnoreCase("")) {
                    AppUtils.preBackgroundColor = design.getString("Datacard_button_prepaidbgcolor");
                }
                if (!design.getString("Datacard_button_postpaidtxt").equalsIgnoreCase("")) {
                    AppUtils.postText = design.getString("Datacard_button_postpaidtxt");
                }
                if (!design.getString("Datacard_button_postpaidtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.postTextColor = design.getString("Datacard_button_postpaidtxtcolor");
                }
                if (!design.getString("Datacard_button_postpaidbgcolor").equalsIgnoreCase("")) {
                    AppUtils.postBackgroundColor = design.getString("Datacard_button_postpaidbgcolor");
                }
                if (!design.getString("Datacard_Submit_prepaidtxt").equalsIgnoreCase("")) {
                    AppUtils.preButtonText = design.getString("Datacard_Submit_prepaidtxt");
                }
                if (!design.getString("Datacard_Submit_prepaidtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.preButtonTextColor = design.getString("Datacard_Submit_prepaidtxtcolor");
                }
                if (!design.getString("Datacard_Submit_prepaidbgcolor").equalsIgnoreCase("")) {
                    AppUtils.preButtonBackgroundColor = design.getString("Datacard_Submit_prepaidbgcolor");
                }
                if (!design.getString("Datacard_Submit_postpaidtxt").equalsIgnoreCase("")) {
                    AppUtils.postButtonText = design.getString("Datacard_Submit_postpaidtxt");
                }
                if (!design.getString("Datacard_Submit_postpaidtxtcolor").equalsIgnoreCase("")) {
                    AppUtils.postButtonTextColor = design.getString("Datacard_Submit_postpaidtxtcolor");
                }
                if (!design.getString("Datacard_Submit_postpaidbgcolor").equalsIgnoreCase("")) {
                    AppUtils.postButtonBackgroundColor = design.getString("Datacard_Submit_postpaidbgcolor");
                }
                // Datacard_mainbg1 and Datacard_mainbg2 are read last, so they are the first
                // values lost when any earlier key is missing.
                if (!design.getString("Datacard_mainbg1").equalsIgnoreCase("")) {
                    AppUtils.layoutBackgroundColor = design.getString("Datacard_mainbg1");
                }
                if (!design.getString("Datacard_mainbg2").equalsIgnoreCase("")) {
                    AppUtils.planBackgroundColor = design.getString("Datacard_mainbg2");
                }
            } else if (activity.status.equalsIgnoreCase("False")) {
                // The flag is set to False before Message is read. A missing Message key still
                // disables the theme, but no toast appears.
                AppUtils.dataCardThemeEnabled = "False";
                // Message and suffix are joined with no space, so "Plan off" becomes "Plan
                // offDataCard Design". An empty Message leaves just "DataCard Design".
                Toast.makeText(activity, (!design.getString("Message").equalsIgnoreCase("") ? design.getString("Message") : "") + "DataCard Design", Toast.LENGTH_SHORT).show();
            } else {
                // Any other Status, for example "Pending" or an empty one, also disables the
                // theme.
                AppUtils.dataCardThemeEnabled = "False";
                Toast.makeText(activity, activity.getString(R.string.error) + "DataCard Design", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // The error is only printed. There is no toast, and the flag keeps whatever value was
            // set before the throw.
            e.printStackTrace();
        }
    }

}
