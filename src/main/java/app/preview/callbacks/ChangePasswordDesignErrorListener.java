/*
 * Volley error callback for the change-password design request. It ignores the VolleyError, shows
 * a fixed short toast on the FirstActivity it holds, and changes no AppUtils field.
 */
package app.preview.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.mahaesetu.activity.FirstActivity;

public class ChangePasswordDesignErrorListener implements Response.ErrorListener
{

    public final FirstActivity activity;

    public ChangePasswordDesignErrorListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity, "**Change_password_Design**", Toast.LENGTH_SHORT).show();
    }
}
