package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.AppUtils;

/**
 * Copies the landline design values from the first element of the JSON array into AppUtils static
 * fields.
 */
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
            JSONObject obj = response.getJSONObject(0);

            // Status is also stored on the activity. Comparisons ignore case, so "TRUE" counts as
            // true.
            activity.status = obj.getString("Status");

                if(activity.status.equalsIgnoreCase("True"))
                {

                    AppUtils.landlineThemeEnabled = "True";

                    // The keys are spelled "Ladline" in the response. Empty strings never
                    // overwrite a field. A missing key throws and skips the remaining fields, but
                    // landlineThemeEnabled is already "True".
                    if (!obj.getString("Ladline_bgcolor1").equalsIgnoreCase(""))
                        AppUtils.layoutColor = obj.getString("Ladline_bgcolor1");
                    if (!obj.getString("Ladline_bgcolor2").equalsIgnoreCase(""))
                        AppUtils.backgroundColor = obj.getString("Ladline_bgcolor2");
                    if (!obj.getString("Ladline_headbottom_txt").equalsIgnoreCase(""))
                        AppUtils.titleText = obj.getString("Ladline_headbottom_txt");
                    if (!obj.getString("Ladline_headbottom_txtcolor").equalsIgnoreCase(""))
                        AppUtils.titleColor = obj.getString("Ladline_headbottom_txtcolor");
                    if (!obj.getString("Ladline_submitbutton_txt").equalsIgnoreCase(""))
                        AppUtils.buttonText = obj.getString("Ladline_submitbutton_txt");
                    if (!obj.getString("Ladline_submitbutton_txtcolor").equalsIgnoreCase(""))
                        AppUtils.buttonTextColor = obj.getString("Ladline_submitbutton_txtcolor");
                    if (!obj.getString("Ladline_submitbutton_txtbgcolor").equalsIgnoreCase(""))
                        AppUtils.buttonColor = obj.getString("Ladline_submitbutton_txtbgcolor");
                }
                else if(activity.status.equalsIgnoreCase("False"))
                {
                    AppUtils.landlineThemeEnabled = "False";

                    String message = "";
                    if(!obj.getString("Message").equalsIgnoreCase(""))
                        message = obj.getString("Message");

                    // The message is joined directly onto the label, with no separator.
                    Toast.makeText(activity, message + "Landline Design",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Any status other than true or false is treated as false.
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
