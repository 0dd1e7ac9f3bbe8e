/**
 * Stand-in for the alerter library's Alerter, short names kept (not served by any registry):
 * {@code a(activity)} creates a banner, {@code f()} shows it at the top of the activity's
 * content and removes it after the duration (or when tapped).
 */
package c.w.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class d_2 {
    /** The banner view. */
    public a_2 a;

    private final Activity activity;
    private long duration = 3000L;

    private d_2(Activity activity) {
        this.activity = activity;
        this.a = new a_2(activity);
    }

    /** Creates the banner for {@code activity}. */
    public static d_2 a(Activity activity) {
        return new d_2(activity);
    }

    /** Background colour (colour resource). */
    public void b(int colorRes) {
        a.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    /** How long it stays, in ms. */
    public void c(long ms) {
        duration = ms;
    }

    /** Icon (drawable resource). */
    public void d(int drawableRes) {
        a.icon.setImageResource(drawableRes);
    }

    /** Text. */
    public void e(String value) {
        a.text.setText(value);
    }

    /** Shows the banner. */
    public void f() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            root = (ViewGroup) activity.getWindow().getDecorView();
        }
        final a_2 alert = a;
        if (alert.getParent() instanceof ViewGroup) {
            ((ViewGroup) alert.getParent()).removeView(alert);
        }
        root.addView(alert, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        Runnable remove = () -> {
            if (alert.getParent() instanceof ViewGroup) {
                ((ViewGroup) alert.getParent()).removeView(alert);
            }
        };
        alert.setOnClickListener(v -> remove.run());
        new Handler(Looper.getMainLooper()).postDelayed(remove, duration);
    }
}
