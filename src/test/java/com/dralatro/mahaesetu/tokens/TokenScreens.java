package com.dralatro.mahaesetu.tokens;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainActivity;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the token tests share: reaching a token screen from a home, reading the message box shown, calling the server. */
final class TokenScreens {
    private TokenScreens() {
    }

    /** Logs the distributor in from the launcher and taps the item of its home's grid or shortcut bar. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F distributor(String item) {
        MainDistributerActivity home = Robolectric.buildActivity(MainDistributerActivity.class,
                TestApp.login("9876500002", "sunita@123")).setup().get();
        TestApp.waitUntil(() -> home.servicesRecycler.getChildCount() > 0 && home.shortcutRecycler.getChildCount() > 0);
        RecyclerView list = TestApp.visibleTexts(home.servicesRecycler).contains(item) ? home.servicesRecycler : home.shortcutRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (TestApp.visibleTexts(child).contains(item)) {
                float x = child.getLeft() + child.getWidth() / 2f;
                float y = child.getTop() + child.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return (F) home.getSupportFragmentManager().findFragmentByTag(item);
    }

    /** Logs the retailer in from the launcher and shows the screen on its home. */
    static <F extends Fragment> F retailer(F fragment, String name) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, TestApp.login("9876500001", "ravi@123")).setup().get();
        home.showFragment(fragment, name);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The text of the latest message box, once one is shown (null after 10 s). */
    static String shownMessage() {
        TestApp.waitUntil(() -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            return shown != null && shown.isShowing() && !(shown instanceof ProgressDialog);
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Calls the server as the app would (e.g. to give a member tokens before a screen lists them). */
    static String call(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
