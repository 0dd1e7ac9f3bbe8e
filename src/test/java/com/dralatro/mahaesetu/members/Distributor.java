package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Reaches the distributor's screens as a user does (login, home grid) and reads what they show. */
final class Distributor {
    private Distributor() {
    }

    /** Logs in as the seeded distributor DS2001 and opens the home item. */
    static <T extends Fragment> T open(String item) {
        return open("9876500002", "sunita@123", item);
    }

    static <T extends Fragment> T open(String mobile, String password, String item) {
        MainDistributerActivity home = Robolectric.buildActivity(MainDistributerActivity.class, TestApp.login(mobile, password)).setup().get();
        assertTrue(TestApp.waitUntil(() -> home.servicesRecycler.getChildCount() > 0 && home.shortcutRecycler.getChildCount() > 0));
        return tap(home, item);
    }

    /** Taps the item in the home's grid or shortcut bar, as a finger does, and returns the screen it shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tap(MainDistributerActivity home, String item) {
        for (RecyclerView list : new RecyclerView[]{home.servicesRecycler, home.shortcutRecycler}) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (TestApp.visibleTexts(child).contains(item)) {
                    float x = child.getLeft() + child.getWidth() / 2f;
                    float y = child.getTop() + child.getHeight() / 2f;
                    long now = SystemClock.uptimeMillis();
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    shadowOf(Looper.getMainLooper()).idle();
                    return (T) home.getSupportFragmentManager().findFragmentByTag(item);
                }
            }
        }
        throw new AssertionError(item + " is not on the home");
    }

    static String texts(Fragment screen) {
        return String.join(" | ", TestApp.visibleTexts(screen.getView()));
    }

    /** Waits until the screen shows text; false after 10 s. */
    static boolean shows(Fragment screen, String text) {
        return TestApp.waitUntil(() -> texts(screen).contains(text));
    }

    static void type(Fragment screen, int id, String text) {
        ((EditText) screen.getView().findViewById(id)).setText(text);
    }

    /** Waits for a message box (title and message) newer than the one shown before the action; null after 10 s. */
    static String nextMessage(Runnable action) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == before || dialog instanceof ProgressDialog) {
            return null;
        }
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    static String click(Fragment screen, int id) {
        return nextMessage(screen.getView().findViewById(id)::performClick);
    }

    /** Picks today in the date picker the field opens. */
    static void pickToday(View field) {
        field.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
