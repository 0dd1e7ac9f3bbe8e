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
    public final TextView userNameMoenyCashout;
    public final TextView userIdMoenyCashout;
    public final Activity activity;
    public final CircleImageView userImageMoenyCashout;
    public ProfileLoadHandler(TextView userNameMoenyCashout, TextView userIdMoenyCashout, Activity activity, CircleImageView userImageMoenyCashout) {
        this.userNameMoenyCashout = userNameMoenyCashout;
        this.userIdMoenyCashout = userIdMoenyCashout;
        this.activity = activity;
        this.userImageMoenyCashout = userImageMoenyCashout;
    }

    @Override
    public void onResponse(JSONArray r) {
        try {
            JSONObject jsonObject = r.getJSONObject(0);
            String status= "";
            if (!jsonObject.getString("Status").equalsIgnoreCase("")) {
                status = jsonObject.getString("Status");
            }
            if (status.equalsIgnoreCase("True")) {
                if (jsonObject.getString("Name").equalsIgnoreCase(""))  {
                } else {
                    userNameMoenyCashout.setText(jsonObject.getString("Name"));
                }
                if (jsonObject.getString("Id").equalsIgnoreCase(""))  {
                } else {
                    userIdMoenyCashout.setText(jsonObject.getString("Id"));
                }
                if (jsonObject.getString("Image").equalsIgnoreCase("")) {
                } else {
                    Picasso.with(activity)
                            .load(jsonObject.getString("Image"))
                            .into(userImageMoenyCashout,null);
                }
            } else if (status.equalsIgnoreCase("False")) {
                String message = jsonObject.getString("Message");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
