/*
 * Volley callback that reads the first object of the response array. Only when its Status is True
 * does it fill the name and id TextViews and load the profile image into the circular view with
 * Picasso.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.TextView;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileLoadHandler implements Response.Listener<JSONArray> {
    public final TextView userNameText;
    public final TextView userIdText;
    public final Activity activity;
    public final CircleImageView userImage;
    public ProfileLoadHandler(TextView userNameText, TextView userIdText, Activity activity, CircleImageView userImage) {
        this.userNameText = userNameText;
        this.userIdText = userIdText;
        this.activity = activity;
        this.userImage = userImage;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            JSONObject jsonObject = response.getJSONObject(0);
            // status stays empty when the Status field is blank, so neither branch below runs.
            String status= "";
            if (!jsonObject.getString("Status").equalsIgnoreCase("")) {
                status = jsonObject.getString("Status");
            }
            if (status.equalsIgnoreCase("True")) {
                // Name, Id and Image are each applied only when non-empty, so a blank value leaves
                // whatever the view already shows.
                if (jsonObject.getString("Name").equalsIgnoreCase(""))  {
                } else {
                    userNameText.setText(jsonObject.getString("Name"));
                }
                if (jsonObject.getString("Id").equalsIgnoreCase(""))  {
                } else {
                    userIdText.setText(jsonObject.getString("Id"));
                }
                if (jsonObject.getString("Image").equalsIgnoreCase("")) {
                } else {
                    // Picasso loads the URL asynchronously into userImage; passing null means no
                    // callback is notified when the load finishes.
                    Picasso.with(activity)
                            .load(jsonObject.getString("Image"))
                            .into(userImage,null);
                }
            } else if (status.equalsIgnoreCase("False")) {
                String message = jsonObject.getString("Message");
            }
        } catch (JSONException e) {
            // A missing key ends the method, but views set before that point keep their new
            // values.
            e.printStackTrace();
        }
    }
}
