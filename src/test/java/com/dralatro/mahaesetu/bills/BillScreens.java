package com.dralatro.mahaesetu.bills;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the bill tests share: a bill screen opened from the retailer home, its lists and messages. */
final class BillScreens {
    private BillScreens() {
    }

    /**
     * Logs the seeded retailer RT1001 (wallet 5000) in from the launcher and taps the service on the
     * retailer home's grid; gives the screen it opened.
     */
    static <T extends Fragment> T open(String service) {
        return open(home(service), service);
    }

    /** Logs RT1001 in and gives the retailer home once its grid shows the service. */
    static MainActivity home(String service) {
        Intent intent = TestApp.login("9876500001", "ravi@123");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View content = home.findViewById(android.R.id.content);
        TestApp.waitUntil(() -> home.dashboardFragment.adapter != null && TestApp.visibleTexts(content).contains(service));
        return home;
    }

    /** Taps the service on the home's grid; gives the screen it opened. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(MainActivity home, String service) {
        tap(home.findViewById(android.R.id.content), service);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) home.getSupportFragmentManager().findFragmentByTag(service);
    }

    /** Clicks the grid item showing the text. */
    private static boolean tap(View view, String text) {
        if (view.getParent() instanceof RecyclerView && TestApp.visibleTexts(view).contains(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The balance the retailer home shows once it has read it again. */
    static String balance(Fragment screen, String expected) {
        TextView shown = ((MainActivity) screen.getActivity()).walletBalanceText;
        TestApp.waitUntil(() -> shown.getText().toString().equals(expected));
        return shown.getText().toString();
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
        shadowOf(Looper.getMainLooper()).idle();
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
