package app.preview.callbacks;

import android.widget.Toast;

import com.dralatro.mahaesetu.activity.FirstActivity;

import c.b.b.p.a_2;
import c.b.b.t;

/**
 * Implements a_2 for the about us design request; it only shows a short toast and changes no
 * state.
 */
public class AboutUsDesignErrorHandler implements a_2
{
    // Activity
    public final FirstActivity activity;

    public AboutUsDesignErrorHandler(FirstActivity activityRef)
    {
        activity = activityRef;
    }


    @Override
    public void a(t error)
    {
        Toast.makeText(activity,"**About_us_Design**",Toast.LENGTH_SHORT).show();
    }
}
