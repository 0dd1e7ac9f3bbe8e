/*
 * Parses the change-password design response and branches on the Status of the first array
 * element. On True it sets AppUtils.changePasswordStatus and copies each non-empty styling value
 * into its AppUtils field, so empty values keep the old content. On False or any other Status it
 * sets the flag to False and shows a toast. A JSONException from an empty array or a missing key
 * is only printed, and any fields already written stay written.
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

public class ChangePasswordDesignListener implements Response.Listener<JSONArray>
{
    public final FirstActivity activity;

    public ChangePasswordDesignListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        JSONObject design;
        try {
            design = response.getJSONObject(0);
            // Written to the shared activity.status before branching. The other design listeners
            // write the same field.
            activity.status = design.getString("Status");
            // The match ignores case, so "TRUE" and "true" also take this branch.
            if (activity.status.equalsIgnoreCase("True")) {
                AppUtils.changePasswordStatus = "True";
                // Only an exact empty string is skipped, so a value of one space is copied as is.
                if (!design.getString("change_password_mainbg").equalsIgnoreCase("")) {
                    AppUtils.changePasswordBackground = design.getString("change_password_mainbg");
                }
                if (!design.getString("change_password_header_bottom_text").equalsIgnoreCase("")) {
                    AppUtils.changePasswordHeaderText = design.getString("change_password_header_bottom_text");
                }
                if (!design.getString("change_password_header_bottom_text_color").equalsIgnoreCase("")) {
                    AppUtils.changePasswordHeaderTextColor = design.getString("change_password_header_bottom_text_color");
                }
                if (!design.getString("change_password_submitbutton_txt").equalsIgnoreCase("")) {
                    AppUtils.changePasswordSubmitText = design.getString("change_password_submitbutton_txt");
                }
                if (!design.getString("change_password_submitbutton_txtcolor").equalsIgnoreCase("")) {
                    AppUtils.changePasswordSubmitTextColor = design.getString("change_password_submitbutton_txtcolor");
                }
                if (!design.getString("change_password_submitbutton_bgcolor").equalsIgnoreCase("")) {
                    AppUtils.changePasswordSubmitBgColor = design.getString("change_password_submitbutton_bgcolor");
                }
            } else if (activity.status.equalsIgnoreCase("False")) {
                AppUtils.changePasswordStatus = "False";
                // Message and suffix are joined without a space. Message "Not found" shows "Not
                // foundChange password Design", and an empty Message shows only the suffix.
                Toast.makeText(activity, (!design.getString("Message").equalsIgnoreCase("") ?
                        design.getString("Message") : "") + "Change password Design",
                        Toast.LENGTH_SHORT).show();
            } else {
                // Reached for any Status other than True or False, for example "Pending".
                AppUtils.changePasswordStatus = "False";
                Toast.makeText(activity, activity.getString(R.string.error) + "Change password Design",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
