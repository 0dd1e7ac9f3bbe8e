/*
 * Fills the distributor shortcut row from the DeshboardDetail array. An empty array hides
 * shortcutRecycler. Otherwise the recycler is shown, entries whose Isactive is true in any case
 * are appended to shortcutItems with their Name in shortcutTitles, and a new
 * DistributorShortcutAdapter, kept in activity.balanceFragment, is attached. A JSONException is
 * only printed.
 */
package app.preview.callbacks;

import android.view.View;

import app.adapters.DistributorShortcutAdapter;
import app.models.ShortcutItem;
import com.android.volley.Response;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributorShortcutListener implements Response.Listener<JSONObject>
{

    public final MainDistributerActivity activity;

    public DistributorShortcutListener(MainDistributerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try {
            JSONArray shortcuts = response.getJSONArray("DeshboardDetail");
            // Visibility follows the raw array length, so an array whose entries are all inactive
            // still shows the recycler, with an adapter that gets no new items.
            if (shortcuts.length() != 0) {
                activity.shortcutRecycler.setVisibility(View.VISIBLE);
                // Indexed like shortcutItems (active entries only), so a position names the same
                // shortcut in both.
                activity.shortcutTitles = new String[shortcuts.length()];
                for (int i = 0; i < shortcuts.length(); i++) {
                    JSONObject shortcut = shortcuts.getJSONObject(i);
                    if (shortcut.getString("Isactive").equalsIgnoreCase("true")) {
                        activity.shortcutItems.add(new ShortcutItem(shortcut.getString("Name"), shortcut.getString("Icon")));
                        activity.shortcutTitles[activity.shortcutItems.size() - 1] = shortcut.getString("Name");
                    }
                }

                activity.balanceFragment = new DistributorShortcutAdapter(activity, activity.shortcutItems);
                activity.shortcutRecycler.setAdapter(activity.balanceFragment);
                activity.balanceFragment.notifyDataSetChanged();
            } else {
                // When the array is empty, the previous adapter and shortcutTitles are left in
                // place.
                activity.shortcutRecycler.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
