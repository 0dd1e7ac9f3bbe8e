/*
 * Success handler for the history request. It closes the progress dialog and walks the
 * "Reportdetail" array, adding a GridItem and a title for each entry whose Isactive is "True".
 * Finally it builds a HistoryAdapter over the collected items and binds it to the grid. The stored
 * activity must be a HistoryActivity, since every field access casts to it.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;

import app.adapters.HistoryAdapter;
import app.models.GridItem;

import com.android.volley.Response;
import com.dralatro.mahaesetu.activity.HistoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryResponseListener implements Response.Listener<JSONObject> {
    public final ProgressDialog dialog;
    public final Activity activity;

    public HistoryResponseListener(ProgressDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject data) {
        dialog.dismiss();

        try {
            // A missing Reportdetail key throws before any activity field changes. The dialog is
            // already closed by then.
            JSONArray reports = data.getJSONArray("Reportdetail");
            ((HistoryActivity) activity).historyTitles = new String[reports.length()];
            for (int i = 0; i < reports.length(); i++) {

                JSONObject object = reports.getJSONObject(i);

                // Each title goes into the slot at the new item's position, so titles line up with
                // grid cells. If items starts empty and three reports arrive with the second
                // inactive, slots 0 and 1 are filled and slot 2 stays null.
                if (object.getString("Isactive").equalsIgnoreCase("True")) {
                    ((HistoryActivity) activity).items.add(new GridItem(object.getString("Name"), object.getString("Icon")));
                    ((HistoryActivity) activity).historyTitles[((HistoryActivity) activity).items.size() - 1] = object.getString("Name");
                }
            }

            ((HistoryActivity) activity).adapter = new HistoryAdapter(activity, ((HistoryActivity) activity).items);
            ((HistoryActivity) activity).historyGrid.setAdapter(((HistoryActivity) activity).adapter);
            ((HistoryActivity) activity).adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // On a parse error the grid is not rebound. Items added before the failing entry
            // remain in the list.
            e.printStackTrace();
        }
    }
}
