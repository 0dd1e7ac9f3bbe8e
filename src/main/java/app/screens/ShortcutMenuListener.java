/*
 * Builds the dashboard shortcut list from a JSON reply. On a True Status it walks the Shortcutmenu
 * array, appends each active item's name and icon to the DashboardFragment's shortcutItems, wraps
 * that list in a new ShortcutAdapter and attaches it to the recycler chosen by
 * AppUtils.dashboardLayout. Any other status shows an error toast, and a parse failure is only
 * logged.
 */
package app.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.mahaesetu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.ShortcutAdapter;
import app.dialogs.AppUtils;
import app.models.ShortcutItem;

public class ShortcutMenuListener implements Response.Listener<JSONObject>
{
    public final DashboardFragment parent;

    public ShortcutMenuListener(DashboardFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        try {
            // The status is kept on the fragment, so it can still be read there after this call.
            parent.status = response.getString("Status");

            if (parent.status.equalsIgnoreCase("True"))
            {
                JSONArray menu = response.getJSONArray("Shortcutmenu");
                // Sized to the whole menu, but only active items fill their slot; for example
                // active, inactive, active fills slots 0 and 2 and leaves slot 1 null.
                parent.shortcutNames = new String[menu.length()];
                for (int i = 0; i < menu.length(); i++)
                {
                    JSONObject item = menu.getJSONObject(i);

                    // Compared as text ignoring case; any Isactive value other than true skips the
                    // item.
                    if (item.getString("Isactive").equalsIgnoreCase("true")) {
                        // Appended to the list already on the fragment; the list is not cleared
                        // here, so items added by an earlier call stay in it.
                        parent.shortcutItems.add(new ShortcutItem(item.getString("Name"), item.getString("Icon")));
                        parent.shortcutNames[i] = item.getString("Name");
                    }
                }

                // Created on every True reply; a dashboardLayout value outside 1 to 5 leaves this
                // adapter attached to no recycler.
                parent.shortcutAdapter = new ShortcutAdapter(parent.getActivity(), parent.shortcutItems);

                // the dashboard layout type decides which list shows the shortcuts
                if (AppUtils.dashboardLayout.equalsIgnoreCase("1")) {
                    parent.firstShortcutRecycler.setAdapter(parent.shortcutAdapter);
                    parent.shortcutAdapter.notifyDataSetChanged();
                } else if (AppUtils.dashboardLayout.equalsIgnoreCase("2")) {
                    parent.secondShortcutRecycler.setAdapter(parent.shortcutAdapter);
                    parent.shortcutAdapter.notifyDataSetChanged();
                } else if (AppUtils.dashboardLayout.equalsIgnoreCase("3")) {
                    parent.thirdShortcutRecycler.setAdapter(parent.shortcutAdapter);
                    parent.shortcutAdapter.notifyDataSetChanged();
                } else if (AppUtils.dashboardLayout.equalsIgnoreCase("4")) {
                    parent.fourthShortcutRecycler.setAdapter(parent.shortcutAdapter);
                    parent.shortcutAdapter.notifyDataSetChanged();
                } else if (AppUtils.dashboardLayout.equalsIgnoreCase("5")) {
                    parent.fifthShortcutRecycler.setAdapter(parent.shortcutAdapter);
                    parent.shortcutAdapter.notifyDataSetChanged();
                }

            } else {
                Toast.makeText(parent.getActivity(), parent.getActivity().getString(R.string.error) + "Shortcut Menu", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // On a parse failure no toast shows, and any items added before the failing entry stay
            // in the list.
            e.printStackTrace();
        }
    }
}
