/*
 * Applies the landline design response for FirstActivity to static AppUtils fields. The Status of
 * the first object is written to the shared activity.status field, which the other design handlers
 * also overwrite, and it picks one of three branches. True sets landlineThemeEnabled to "True" and
 * copies non-empty values. False and any other value set it to "False" and show a short toast.
 * JSON errors are only printed.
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

public class LandlineDesignResponseHandler implements Response.Listener<JSONArray> {

    // Activity
    public final FirstActivity activity;

    public LandlineDesignResponseHandler(FirstActivity activityRef)
    {
        activity = activityRef;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        try
        {
            // Only element 0 is read. An empty array throws JSONException, which is caught, and
            // landlineThemeEnabled is left unchanged.
            JSONObject design = response.getJSONObject(0);

            // A missing Status key lands in the catch with nothing changed.
            activity.status = design.getString("Status");

                // The match ignores case, so "TRUE" and "true" both apply the design.
                if(activity.status.equalsIgnoreCase("True"))
                {

                    AppUtils.landlineThemeEnabled = "True";

                    // The keys are spelled "Ladline" in the response. Empty strings never
                    // overwrite a field. A missing key throws and skips the remaining fields, but
                    // landlineThemeEnabled is already "True".
                    if (!design.getString("Ladline_bgcolor1").equalsIgnoreCase(""))
                        AppUtils.layoutColor = design.getString("Ladline_bgcolor1");
                    // The landline keys fill generically named fields. bgcolor1 and bgcolor2 go to
                    // layoutColor and backgroundColor, the header text and its colour go to
                    // titleText and titleColor, and the three submit-button values go to
                    // buttonText, buttonTextColor and buttonColor.
                    if (!design.getString("Ladline_bgcolor2").equalsIgnoreCase(""))
                        AppUtils.backgroundColor = design.getString("Ladline_bgcolor2");
                    if (!design.getString("Ladline_headbottom_txt").equalsIgnoreCase(""))
                        AppUtils.titleText = design.getString("Ladline_headbottom_txt");
                    if (!design.getString("Ladline_headbottom_txtcolor").equalsIgnoreCase(""))
                        AppUtils.titleColor = design.getString("Ladline_headbottom_txtcolor");
                    if (!design.getString("Ladline_submitbutton_txt").equalsIgnoreCase(""))
                        AppUtils.buttonText = design.getString("Ladline_submitbutton_txt");
                    if (!design.getString("Ladline_submitbutton_txtcolor").equalsIgnoreCase(""))
                        AppUtils.buttonTextColor = design.getString("Ladline_submitbutton_txtcolor");
                    if (!design.getString("Ladline_submitbutton_txtbgcolor").equalsIgnoreCase(""))
                        AppUtils.buttonColor = design.getString("Ladline_submitbutton_txtbgcolor");
                }
                else if(activity.status.equalsIgnoreCase("False"))
                {
                    AppUtils.landlineThemeEnabled = "False";

                    String message = "";
                    // If Message is missing, this throws after the flag is already "False", so no
                    // toast appears. An empty Message shows just "Landline Design", because
                    // nothing separates the message from the label.
                    if(!design.getString("Message").equalsIgnoreCase(""))
                        message = design.getString("Message");

                    Toast.makeText(activity, message + "Landline Design",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Any status other than True or False, for example "yes", ends here, and the
                    // toast starts with the error string resource.
                    AppUtils.landlineThemeEnabled = "False";

                    Toast.makeText(activity, activity.getString(R.string.error) + "Landline Design",Toast.LENGTH_SHORT).show();
                }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
