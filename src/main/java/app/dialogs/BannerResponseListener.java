/*
 * Volley success handler for the banner request. It reads the "History" array from the reply and
 * hides the card when the array is empty. Otherwise it shows the card and appends one ListRow per
 * entry, built from Heading and Image, to the slider adapter's items. A malformed reply stops
 * parsing and shows a toast.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.ImageSliderAdapter;
import app.models.ListRow;

public final class BannerResponseListener implements Response.Listener<JSONObject> {
    public final CardView cardView;
    public final ImageSliderAdapter adapter;
    public final Activity activity;

    public BannerResponseListener(CardView cardView, ImageSliderAdapter adapter, Activity activity) {
        this.cardView = cardView;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject root) {
        // No progress dialog is involved here.


        try {
            // A missing "History" key throws before either branch runs, so the card keeps whatever
            // visibility it had.
            JSONArray array = root.getJSONArray("History");
            if (array.length() == 0) {
                cardView.setVisibility(View.GONE);
            } else {
                cardView.setVisibility(View.VISIBLE);
                // Plans are appended to the adapter's existing items. notifyDataSetChanged() runs after
                // every single add.
                for (int i = 0; i < array.length(); i++) {
                    // A missing Heading or Image in entry i throws before that row is added. Rows
                    // 0 to i-1 stay in the adapter and remain visible.
                    JSONObject item = array.getJSONObject(i);
                    ListRow plan = new ListRow();
                    plan.heading = item.getString("Heading");
                    plan.image = item.getString("Image");
                    // Items already in the adapter are not cleared. Two replies of three entries
                    // each leave six rows.
                    adapter.items.add(plan);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Banner_Distributer_Get", Toast.LENGTH_SHORT).show();
        }
    }
}
