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
public class HelpSupportDesignListener implements Response.Listener
{

    public final FirstActivity activity;

    public HelpSupportDesignListener(FirstActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        // The cast assumes a JSONArray response. Any other type throws ClassCastException, which
        // the JSONException catch does not cover.
        JSONArray jSONArray = (JSONArray)response;
        JSONObject jSONObject;
        try {
            // Only element 0 is read. An empty array throws JSONException and ends the method with
            // activity.status unchanged.
            jSONObject = jSONArray.getJSONObject(0);
            // This overwrites the activity.status field that the other design listeners share.
            activity.status = jSONObject.getString("Status");
            if (activity.status.equalsIgnoreCase("True")) {
                // The values land in AppUtils, where the help screen reads them.
                if (!jSONObject.getString("Help_mainbg").equalsIgnoreCase("")) {
                    // Every one of the fifteen keys must be present. getString throws
                    // JSONException on the first absent key, and the remaining checks are skipped.
                    AppUtils.helpMainBg = jSONObject.getString("Help_mainbg");
                }
                if (!jSONObject.getString("Help_header_bottom_text").equalsIgnoreCase("")) {
                    AppUtils.helpHeaderBottomText = jSONObject.getString("Help_header_bottom_text");
                }
                if (!jSONObject.getString("Help_header_bottom_text_color").equalsIgnoreCase("")) {
                    AppUtils.helpHeaderBottomTextColor = jSONObject.getString("Help_header_bottom_text_color");
                }
                if (!jSONObject.getString("Help_call_text").equalsIgnoreCase("")) {
                    AppUtils.helpCallText = jSONObject.getString("Help_call_text");
                }
                if (!jSONObject.getString("Help_call_text_color").equalsIgnoreCase("")) {
                    AppUtils.helpCallTextColor = jSONObject.getString("Help_call_text_color");
                }
                if (!jSONObject.getString("Help_call_text_bg_color").equalsIgnoreCase("")) {
                    AppUtils.helpCallTextBgColor = jSONObject.getString("Help_call_text_bg_color");
                }
                if (!jSONObject.getString("Help_visit_text").equalsIgnoreCase("")) {
                    AppUtils.helpVisitText = jSONObject.getString("Help_visit_text");
                }
                if (!jSONObject.getString("Help_visit_text_color").equalsIgnoreCase("")) {
                    AppUtils.helpVisitTextColor = jSONObject.getString("Help_visit_text_color");
                }
                if (!jSONObject.getString("Help_visit_text_bg_color").equalsIgnoreCase("")) {
                    AppUtils.helpVisitTextBgColor = jSONObject.getString("Help_visit_text_bg_color");
                }
                if (!jSONObject.getString("Help_mail_text").equalsIgnoreCase("")) {
                    AppUtils.helpMailText = jSONObject.getString("Help_mail_text");
                }
                if (!jSONObject.getString("Help_mail_text_color").equalsIgnoreCase("")) {
                    AppUtils.helpMailTextColor = jSONObject.getString("Help_mail_text_color");
                }
                if (!jSONObject.getString("Help_mail_text_bg_color").equalsIgnoreCase("")) {
                    AppUtils.helpMailTextBgColor = jSONObject.getString("Help_mail_text_bg_color");
                }
                if (!jSONObject.getString("Help_submitbutton_txt").equalsIgnoreCase("")) {
                    AppUtils.helpSubmitButtonText = jSONObject.getString("Help_submitbutton_txt");
                }
                if (!jSONObject.getString("Help_submitbutton_txtcolor").equalsIgnoreCase("")) {
                    AppUtils.helpSubmitButtonTextColor = jSONObject.getString("Help_submitbutton_txtcolor");
                }
                if (!jSONObject.getString("Help_submitbutton_bgcolor").equalsIgnoreCase("")) {
                    AppUtils.helpSubmitButtonBgColor = jSONObject.getString("Help_submitbutton_bgcolor");
                }
            } else if (activity.status.equalsIgnoreCase("False")) {
                // A blank Message still shows a toast holding only the design suffix. No AppUtils
                // status flag is set here.
                Toast.makeText(activity, (!jSONObject.getString("Message").equalsIgnoreCase("") ? jSONObject.getString("Message") : "") + "Help support Design", Toast.LENGTH_SHORT).show();
            } else {
                // Any Status other than True or False, in any letter case, reaches this branch.
                Toast.makeText(activity, activity.getString(R.string.error) + "Help support Design", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
