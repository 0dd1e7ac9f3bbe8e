/*
 * Applies the gas design response for FirstActivity to static AppUtils fields. The Status of the
 * first object is stored in the shared activity.status field, which the other design handlers also
 * overwrite, and it picks the branch. True copies the non-empty design values and sets
 * gasThemeEnabled to "True". False, or any other value, sets it to "False" and shows a short
 * toast. JSON errors are only printed.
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

public class GasDesignResponseHandler implements Response.Listener<JSONArray> {

    // Activity
    public final FirstActivity activity;

    public GasDesignResponseHandler(FirstActivity activityRef)
    {
        activity = activityRef;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        try
        {
            // Only element 0 is read. An empty array throws JSONException, which is caught, and
            // gasThemeEnabled is left unchanged.
            JSONObject design = response.getJSONObject(0);

            // If Status is missing, the exception lands in the catch, and both activity.status and
            // gasThemeEnabled stay as they were.
            activity.status = design.getString("Status");

                // The match ignores case, so "true" and "TRUE" both enable the theme.
                if(activity.status.equalsIgnoreCase("True"))
                {

                    AppUtils.gasThemeEnabled = "True";

                    // Empty strings never overwrite a field, so earlier values stay. A missing key
                    // throws and skips the remaining fields, but gasThemeEnabled is already "True"
                    // by then.
                    if (!design.getString("Gas_bgcolor1").equalsIgnoreCase(""))
                        AppUtils.gasBgColor1 = design.getString("Gas_bgcolor1");
                    // The gas keys go to fields with other names. bgcolor2 goes to
                    // cardBackgroundColor, headbottom_txtcolor to titleTextColor and
                    // submitbutton_txtbgcolor to buttonBackgroundColor.
                    if (!design.getString("Gas_bgcolor2").equalsIgnoreCase(""))
                        AppUtils.cardBackgroundColor = design.getString("Gas_bgcolor2");
                    if (!design.getString("Gas_headbottom_txt").equalsIgnoreCase(""))
                        AppUtils.gasHeadBottomText = design.getString("Gas_headbottom_txt");
                    if (!design.getString("Gas_headbottom_txtcolor").equalsIgnoreCase(""))
                        AppUtils.titleTextColor = design.getString("Gas_headbottom_txtcolor");
                    if (!design.getString("Gas_submitbutton_txt").equalsIgnoreCase(""))
                        AppUtils.gasSubmitButtonText = design.getString("Gas_submitbutton_txt");
                    if (!design.getString("Gas_submitbutton_txtcolor").equalsIgnoreCase(""))
                        AppUtils.gasSubmitButtonTextColor = design.getString("Gas_submitbutton_txtcolor");
                    if (!design.getString("Gas_submitbutton_txtbgcolor").equalsIgnoreCase(""))
                        AppUtils.buttonBackgroundColor = design.getString("Gas_submitbutton_txtbgcolor");
                }
                else if(activity.status.equalsIgnoreCase("False"))
                {
                    AppUtils.gasThemeEnabled = "False";

                    String message = "";
                    // If Message is missing, this throws after gasThemeEnabled is already "False",
                    // so no toast is shown. An empty Message leaves a toast reading only "Gas
                    // Design".
                    if(!design.getString("Message").equalsIgnoreCase(""))
                        message = design.getString("Message");

                    Toast.makeText(activity, message + "Gas Design",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Any other status, such as "yes", is treated like False, but the toast starts
                    // with the error string resource.
                    AppUtils.gasThemeEnabled = "False";

                    Toast.makeText(activity, activity.getString(R.string.error) + "Gas Design",Toast.LENGTH_SHORT).show();
                }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
