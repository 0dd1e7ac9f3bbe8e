/*
 * Applies the navigation drawer design response, with the first element's Status, matched ignoring
 * case, choosing the branch. True sets navigationStatus to True and copies seven values into
 * AppUtils when non-empty: the drawer background, the name and email text, the dividers and the
 * items. False or any other Status sets navigationStatus to False and shows a toast. A
 * JSONException from an empty array or a missing key is printed and ends the handler.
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

public class NavigationViewDesignListener implements Response.Listener<JSONArray> {

    public final FirstActivity activity;

    public NavigationViewDesignListener(FirstActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response)
    {
        JSONObject design;
        try {
            design = response.getJSONObject(0);
            // Kept in the shared activity.status field, which the other design listeners also
            // overwrite.
            activity.status = design.getString("Status");
            if (activity.status.equalsIgnoreCase("True")) {
                // Set before any key is read, so a later missing key leaves it True with only the
                // earlier values copied.
                AppUtils.navigationStatus = "True";
                // Only an exact empty string is skipped, and that field then keeps its previous
                // value.
                if (!design.getString("Navigation_View_mainbg_1").equalsIgnoreCase("")) {
                    AppUtils.navigationBackground1 = design.getString("Navigation_View_mainbg_1");
                }
                if (!design.getString("Navigation_View_name_textColor").equalsIgnoreCase("")) {
                    AppUtils.navigationNameTextColor = design.getString("Navigation_View_name_textColor");
                }
                if (!design.getString("Navigation_View_email_textColor").equalsIgnoreCase("")) {
                    AppUtils.navigationEmailTextColor = design.getString("Navigation_View_email_textColor");
                }

                if (!design.getString("Navigation_View_horizontal_divider_color").equalsIgnoreCase("")) {
                    AppUtils.navigationHorizontalDividerColor = design.getString("Navigation_View_horizontal_divider_color");
                }
                if (!design.getString("Navigation_View_vertical_divider_color").equalsIgnoreCase("")) {
                    AppUtils.navigationVerticalDividerColor = design.getString("Navigation_View_vertical_divider_color");
                }
                if (!design.getString("Navigation_View_item_textcolor").equalsIgnoreCase("")) {
                    AppUtils.navigationItemTextColor = design.getString("Navigation_View_item_textcolor");
                }
                if (!design.getString("Navigation_View_item_bgcolor").equalsIgnoreCase("")) {
                    AppUtils.navigationItemBgColor = design.getString("Navigation_View_item_bgcolor");
                }
            } else if (activity.status.equalsIgnoreCase("False")) {
                AppUtils.navigationStatus = "False";
                // There is no space between Message and suffix, so "Off" shows "OffNavigation view
                // Design". An empty Message shows only the suffix.
                Toast.makeText(this.activity, (!design.getString("Message").equalsIgnoreCase("") ? design.getString("Message") : "") + "Navigation view Design", Toast.LENGTH_SHORT).show();
            } else {
                // Also reached for a Status such as "Unknown" that is neither True nor False.
                AppUtils.navigationStatus = "False";
                Toast.makeText(this.activity, this.activity.getString(R.string.error) + "Navigation view Design", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
