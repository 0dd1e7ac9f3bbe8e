/**
 * Stand-in for the alerter library's Alerter (not served by any registry): {@code create(activity)}
 * creates a banner, {@code show()} shows it at the top of the activity's content and removes it
 * after the duration (or when tapped).
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class Alerter {
    /** The banner view. */
    public Alert alert;

    private final Activity activity;
    private long duration = 3000L;

    private Alerter(Activity activity) {
        this.activity = activity;
        this.alert = new Alert(activity);
    }

    /** Creates the banner for {@code activity}. */
    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    /** Background colour (colour resource). */
    public void setBackgroundColorRes(int colorRes) {
        alert.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    /** How long it stays, in ms. */
    public void setDuration(long ms) {
        duration = ms;
    }

    /** Icon (drawable resource). */
    public void setIcon(int drawableRes) {
        alert.icon.setImageResource(drawableRes);
    }

    /** Text. */
    public void setText(String value) {
        alert.text.setText(value);
    }

    /** Shows the banner. */
    public void show() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            root = (ViewGroup) activity.getWindow().getDecorView();
        }
        final Alert banner = alert;
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        root.addView(banner, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        Runnable remove = () -> {
            if (banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
        };
        banner.setOnClickListener(v -> remove.run());
        new Handler(Looper.getMainLooper()).postDelayed(remove, duration);
    }
}
