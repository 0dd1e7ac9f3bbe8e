/*
 * Success handler for the news request. When the first object's Status is "True" and its News text
 * is non-empty, it puts that text into the given TextView.
 */
package app.dialogs;

import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsResponseListener implements Response.Listener<JSONArray> {
    public final TextView textView;

    public NewsResponseListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // An empty array throws here and lands in the catch, so the TextView keeps its
            // previous text.
            JSONObject object = response.getJSONObject(0);
            String status = object.getString("Status");

            if (status.equalsIgnoreCase("True")) {
                // Details get successfully
                String news = object.getString("News");

                // Empty news leaves the earlier text in place rather than clearing it.
                if (!news.equalsIgnoreCase("")) {
                    textView.setText(news);
                    // set selected for news marquee
                    textView.setSelected(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
