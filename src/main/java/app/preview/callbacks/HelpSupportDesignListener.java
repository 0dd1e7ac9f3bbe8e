/*
 * Handles the help-and-support design response by reading only its first element and branching on
 * Status, ignoring case. On True it copies fifteen styling values into AppUtils, each only when
 * non-empty: the main background, the header text, the call, visit and mail entries, and the
 * submit button. False toasts the server Message, and any other Status toasts the error string.
 * Unlike the other design listeners, no AppUtils status flag is set in any branch, so a False
 * response leaves the earlier help values in place.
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
 * Volley success callback for the help-and-support design request. It records activity.status,
 * copies the help values into AppUtils, and shows a toast when the status is not True.
 */
public class HelpSupportDesignListener implements Response.Listener<JSONArray>
{

    /**
     * The activity that receives the Status string and hosts the toasts.
     */
    public final FirstActivity activity;

    public HelpSupportDesignListener(FirstActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        JSONObject design;
        try {
            // An empty array throws JSONException here, so nothing is written, not even
            // activity.status.
            design = response.getJSONObject(0);
            activity.status = design.getString("Status");
            if (activity.status.equalsIgnoreCase("True")) {
                // The values land in AppUtils, where the help screen reads them.
                if (!design.getString("Help_mainbg").equalsIgnoreCase("")) {
                    AppUtils.helpMainBg = design.getString("Help_mainbg");
                }
                // Only the exact empty string is skipped, so a value of one space replaces the
                // stored text.
                if (!design.getString("Help_header_bottom_text").equalsIgnoreCase("")) {
                    AppUtils.helpHeaderBottomText = design.getString("Help_header_bottom_text");
                }
                if (!design.getString("Help_header_bottom_text_color").equalsIgnoreCase("")) {
                    AppUtils.helpHeaderBottomTextColor = design.getString("Help_header_bottom_text_color");
                }
                // The call, visit and mail entries each take three keys: text, text color and
                // background color.
                if (!design.getString("Help_call_text").equalsIgnoreCase("")) {
                    AppUtils.helpCallText = design.getString("Help_call_text");
                }
                if (!design.getString("Help_call_text_color").equalsIgnoreCase("")) {
                    AppUtils.helpCallTextColor = design.getString("Help_call_text_color");
                }
                if (!design.getString("Help_call_text_bg_color").equalsIgnoreCase("")) {
                    AppUtils.helpCallTextBgColor = design.getString("Help_call_text_bg_color");
                }
                if (!design.getString("Help_visit_text").equalsIgnoreCase("")) {
                    AppUtils.helpVisitText = design.getString("Help_visit_text");
                }
                if (!design.getString("Help_visit_text_color").equalsIgnoreCase("")) {
                    AppUtils.helpVisitTextColor = design.getString("Help_visit_text_color");
                }
                if (!design.getString("Help_visit_text_bg_color").equalsIgnoreCase("")) {
                    AppUtils.helpVisitTextBgColor = design.getString("Help_visit_text_bg_color");
                }
                if (!design.getString("Help_mail_text").equalsIgnoreCase("")) {
                    AppUtils.helpMailText = design.getString("Help_mail_text");
                }
                if (!design.getString("Help_mail_text_color").equalsIgnoreCase("")) {
                    AppUtils.helpMailTextColor = design.getString("Help_mail_text_color");
                }
                if (!design.getString("Help_mail_text_bg_color").equalsIgnoreCase("")) {
                    AppUtils.helpMailTextBgColor = design.getString("Help_mail_text_bg_color");
                }
                if (!design.getString("Help_submitbutton_txt").equalsIgnoreCase("")) {
                    AppUtils.helpSubmitButtonText = design.getString("Help_submitbutton_txt");
                }
                if (!design.getString("Help_submitbutton_txtcolor").equalsIgnoreCase("")) {
                    AppUtils.helpSubmitButtonTextColor = design.getString("Help_submitbutton_txtcolor");
                }
                if (!design.getString("Help_submitbutton_bgcolor").equalsIgnoreCase("")) {
                    AppUtils.helpSubmitButtonBgColor = design.getString("Help_submitbutton_bgcolor");
                }
            } else if (activity.status.equalsIgnoreCase("False")) {
                // Message is joined to the suffix with no space, so "Closed" gives "ClosedHelp
                // support Design". A missing Message key throws, and no toast is shown.
                Toast.makeText(activity, (!design.getString("Message").equalsIgnoreCase("") ? design.getString("Message") : "") + "Help support Design", Toast.LENGTH_SHORT).show();
            } else {
                // Reached when Status is neither True nor False in any case, for example "Error".
                Toast.makeText(activity, activity.getString(R.string.error) + "Help support Design", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // The error is only printed. Values copied before the failure stay in AppUtils.
            e.printStackTrace();
        }
    }
}
