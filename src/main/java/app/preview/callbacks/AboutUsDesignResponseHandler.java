/*
 * Copies the about-us design sent to FirstActivity into static AppUtils fields, where other code
 * can read it later. Volley passes in the parsed array, and only its first object is used. That
 * object's Status value is written to the shared activity.status field, which the gas, landline
 * and train design handlers also overwrite, so it holds the status of whichever response arrived
 * last.
 */
package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

public class AboutUsDesignResponseHandler implements Response.Listener<JSONArray> {

    // Activity
    public final FirstActivity activity;

    public AboutUsDesignResponseHandler(FirstActivity activityRef)
    {
        activity = activityRef;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        try
        {
            // Only element 0 is read. An empty array throws JSONException, which is caught below,
            // and aboutUsDesignStatus and every about-us field keep their values.
            JSONObject design = response.getJSONObject(0);

            activity.status = design.getString("Status");

                // Case is ignored, so "TRUE" and "true" both select this branch.
                if(activity.status.equalsIgnoreCase("True"))
                {

                    // The flag is set before any key is read. If a key is missing, the
                    // JSONException skips the remaining fields, but the flag already says True.
                    AppUtils.aboutUsDesignStatus = "True";

                    // An empty value never overwrites a field, so the earlier value stays.
                    if (!design.getString("About_Us_mainbg_1").equalsIgnoreCase(""))
                        AppUtils.aboutUsMainBg1 = design.getString("About_Us_mainbg_1");
                    if (!design.getString("About_Us_mainbg_2").equalsIgnoreCase(""))
                        AppUtils.aboutUsMainBg2 = design.getString("About_Us_mainbg_2");
                    if (!design.getString("About_Us_header_bottom_text").equalsIgnoreCase(""))
                        AppUtils.aboutUsHeaderBottomText = design.getString("About_Us_header_bottom_text");
                    if (!design.getString("About_Us_header_bottom_text_color").equalsIgnoreCase(""))
                        AppUtils.aboutUsHeaderBottomTextColor = design.getString("About_Us_header_bottom_text_color");
                    if (!design.getString("About_Us_image").equalsIgnoreCase(""))
                        AppUtils.aboutUsImage = design.getString("About_Us_image");
                    if (!design.getString("About_Us_details_text").equalsIgnoreCase(""))
                        AppUtils.aboutUsDetailsText = design.getString("About_Us_details_text");
                    if (!design.getString("About_Us_details_text_color").equalsIgnoreCase(""))
                        AppUtils.aboutUsDetailsTextColor = design.getString("About_Us_details_text_color");
                }
                else if(activity.status.equalsIgnoreCase("False"))
                {
                    AppUtils.aboutUsDesignStatus = "False";

                    String message = "";
                    // If Message is missing, this throws after the flag is already False, so no
                    // toast appears. An empty Message gives a toast of just "About us Design",
                    // because the label is appended with no separator.
                    if(!design.getString("Message").equalsIgnoreCase(""))
                        message = design.getString("Message");

                    Toast.makeText(activity, message + "About us Design",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Any other status, such as "yes", is handled like False, but the toast uses
                    // the error string resource instead of a server message.
                    AppUtils.aboutUsDesignStatus = "False";

                    Toast.makeText(activity, activity.getString(R.string.error) + "About us Design",Toast.LENGTH_SHORT).show();
                }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
