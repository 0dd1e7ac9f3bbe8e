/*
 * Branches on the Status of element 0. True sets dthStatus to True before copying the seven DTH
 * values, while False or any other Status sets it to False and toasts. Values that arrive empty
 * keep the AppUtils field's previous content. A JSONException from an empty array or a missing key
 * is printed and stops the remaining copies.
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
 * Volley success callback for the DTH design request. It copies non-empty values from the first
 * array element into the AppUtils fields DthRechargeFragment reads.
 */
public class DthDesignListener implements Response.Listener<JSONArray> {

    public final FirstActivity activity;

    public DthDesignListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        JSONObject design;
        try {
            design = response.getJSONObject(0);
            // Also stored in the activity's shared status field, which the other design listeners
            // overwrite.
            this.activity.status = design.getString("Status");
            if (this.activity.status.equalsIgnoreCase("True")) {
                // Set before the values are read, so a later missing key leaves dthStatus True
                // with only the earlier values copied.
                AppUtils.dthStatus = "True";
                if (!design.getString("Dth_bgcolor1").equalsIgnoreCase("")) {
                    AppUtils.dthLayoutColor = design.getString("Dth_bgcolor1");
                }
                if (!design.getString("Dth_bgcolor2").equalsIgnoreCase("")) {
                    AppUtils.dthLayout2Color = design.getString("Dth_bgcolor2");
                }
                if (!design.getString("Dth_headbottom_txt").equalsIgnoreCase("")) {
                    AppUtils.dthHeaderText = design.getString("Dth_headbottom_txt");
                }
                if (!design.getString("Dth_headbottom_txtcolor").equalsIgnoreCase("")) {
                    AppUtils.dthHeaderTextColor = design.getString("Dth_headbottom_txtcolor");
                }
                // The submit button values go to the proceed* fields, not to dth-prefixed ones.
                if (!design.getString("Dth_submitbutton_txt").equalsIgnoreCase("")) {
                    AppUtils.proceedButtonText = design.getString("Dth_submitbutton_txt");
                }
                if (!design.getString("Dth_submitbutton_txtcolor").equalsIgnoreCase("")) {
                    AppUtils.proceedTextColor = design.getString("Dth_submitbutton_txtcolor");
                }
                if (!design.getString("Dth_submitbutton_txtbgcolor").equalsIgnoreCase("")) {
                    AppUtils.proceedButtonColor = design.getString("Dth_submitbutton_txtbgcolor");
                }
            } else if (this.activity.status.equalsIgnoreCase("False")) {
                AppUtils.dthStatus = "False";
                // Message and suffix are joined with no space, so "Down" shows "DownDth Design".
                Toast.makeText(this.activity, (!design.getString("Message").equalsIgnoreCase("") ? design.getString("Message") : "") + "Dth Design", Toast.LENGTH_SHORT).show();
            } else {
                // Any Status other than True or False, such as an empty one, reaches here.
                AppUtils.dthStatus = "False";
                Toast.makeText(this.activity, this.activity.getString(R.string.error) + "Dth Design", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
