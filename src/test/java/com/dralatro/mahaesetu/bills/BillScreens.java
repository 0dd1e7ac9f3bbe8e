package com.dralatro.mahaesetu.bills;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dralatro.mahaesetu.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the bill tests share: a retailer's session, a screen hosted in a plain activity, its messages. */
final class BillScreens {
    private BillScreens() {
    }

    /** Logs in the seeded retailer RT1001 (wallet 5000) and shows the fragment in a plain activity. */
    static AppCompatActivity host(Fragment fragment) {
        TestApp.login("9876500001", "ravi@123");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Waits until the spinner lists the server's billers and gives their names. */
    static String listed(Spinner spinner) {
        TestApp.waitUntil(() -> spinner.getAdapter() != null);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(spinner.getAdapter().getItem(i));
        }
        return names.toString();
    }

    /** Picks the spinner's item and lets the screen react. */
    static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        TestApp.waitUntil(() -> spinner.getSelectedItemPosition() == position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the action and waits for the message box it leads to; gives its title and message. */
    static String message(Runnable action) {
        ShadowAlertDialog.reset();
        action.run();
        TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || dialog instanceof ProgressDialog) {
            return "";
        }
        CharSequence title = shadowOf(dialog).getTitle();
        return (title == null || title.length() == 0 ? "" : title + ": ") + shadowOf(dialog).getMessage();
    }
}
