package app.preview.callbacks;

import android.widget.Toast;

import com.dralatro.mahaesetu.activity.FirstActivity;

import c.b.b.p.a_2;
import c.b.b.t;

/**
 * Implements a_2 for the data card design request; it only shows a short toast and changes no
 * state.
 */
public class DataCardDesignErrorHandler implements a_2
{
    // Activity
    public final FirstActivity activity;

    public DataCardDesignErrorHandler(FirstActivity activityRef)
    {
        activity = activityRef;
    }


    @Override
    public void a(t error)
    {
        Toast.makeText(activity,"**DataCard_Design**",Toast.LENGTH_SHORT).show();
    }
}
