package com.dralatro.mahaesetu.members;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Opens the distributor's screens for the seeded distributor DS2001 and reads what they show. */
final class Distributor {
    private Distributor() {
    }

    /** Logs in as the distributor and shows the fragment under its item name, as the home does. */
    static FragmentActivity open(Fragment fragment, String item) {
        TestApp.login("9876500002", "sunita@123");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        show(activity, fragment, item);
        return activity;
    }

    static void show(FragmentActivity activity, Fragment fragment, String item) {
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, item).commitNow();
    }

    static String texts(Activity activity) {
        return String.join(" | ", TestApp.visibleTexts(activity.findViewById(android.R.id.content)));
    }

    /** Waits until the screen shows text; false after 10 s. */
    static boolean shows(Activity activity, String text) {
        return TestApp.waitUntil(() -> texts(activity).contains(text));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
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

    /** Picks today in the date picker the field opens. */
    static void pickToday(View field) {
        field.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
