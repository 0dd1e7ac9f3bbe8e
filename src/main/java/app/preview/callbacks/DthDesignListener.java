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
public class DthDesignListener implements Response.Listener {

    public final FirstActivity activity;

    public DthDesignListener(FirstActivity activity) {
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
            // Only element 0 is read. An empty array throws JSONException and nothing is updated.
            jSONObject = jSONArray.getJSONObject(0);
            // This overwrites the activity.status field that the other design listeners share.
            this.activity.status = jSONObject.getString("Status");
            if (this.activity.status.equalsIgnoreCase("True")) {
                // dthStatus becomes True before any field is read. A missing key throws and leaves
                // it True with only some fields copied.
                AppUtils.dthStatus = "True";
                // Blank values leave the previous AppUtils value in place.
                if (!jSONObject.getString("Dth_bgcolor1").equalsIgnoreCase("")) {
                    AppUtils.dthLayoutColor = jSONObject.getString("Dth_bgcolor1");
                }
                if (!jSONObject.getString("Dth_bgcolor2").equalsIgnoreCase("")) {
                    AppUtils.dthLayout2Color = jSONObject.getString("Dth_bgcolor2");
                }
                if (!jSONObject.getString("Dth_headbottom_txt").equalsIgnoreCase("")) {
                    AppUtils.dthHeaderText = jSONObject.getString("Dth_headbottom_txt");
                }
                if (!jSONObject.getString("Dth_headbottom_txtcolor").equalsIgnoreCase("")) {
                    AppUtils.dthHeaderTextColor = jSONObject.getString("Dth_headbottom_txtcolor");
                }
                if (!jSONObject.getString("Dth_submitbutton_txt").equalsIgnoreCase("")) {
                    AppUtils.proceedButtonText = jSONObject.getString("Dth_submitbutton_txt");
                }
                if (!jSONObject.getString("Dth_submitbutton_txtcolor").equalsIgnoreCase("")) {
                    AppUtils.proceedTextColor = jSONObject.getString("Dth_submitbutton_txtcolor");
                }
                if (!jSONObject.getString("Dth_submitbutton_txtbgcolor").equalsIgnoreCase("")) {
                    AppUtils.proceedButtonColor = jSONObject.getString("Dth_submitbutton_txtbgcolor");
                }
            } else if (this.activity.status.equalsIgnoreCase("False")) {
                // Status matching ignores case. Any other value is handled by the last branch as a
                // failure.
                AppUtils.dthStatus = "False";
                // A blank Message still shows a toast holding only the design suffix.
                Toast.makeText(this.activity, (!jSONObject.getString("Message").equalsIgnoreCase("") ? jSONObject.getString("Message") : "") + "Dth Design", Toast.LENGTH_SHORT).show();
            } else {
                AppUtils.dthStatus = "False";
                Toast.makeText(this.activity, this.activity.getString(R.string.error) + "Dth Design", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
