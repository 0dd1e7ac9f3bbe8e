/*
 * Runs after a password change: it removes the stored login values from the app's shared
 * preferences and starts FirstActivity in a new task that replaces the existing back stack.
 */
package app.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.activity.FirstActivity;

import app.dialogs.AppUtils;

/** After a password change: ends the saved session and returns to the login screen. */
public class DelayedRedirect implements Runnable {
    public final ChangePasswordResponseHandler handler;

    public DelayedRedirect(ChangePasswordResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The fragment must still be attached when this runs, or getActivity gives null and the
        // next line throws.
        FragmentActivity activity = handler.fragment.getActivity();
        SharedPreferences prefs = activity.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // FirstActivity already sees the keys removed.
        prefs.edit().remove("name").remove("id").remove("email").remove("phone").remove("password").remove("isLogged").apply();
        Intent intent = new Intent(activity, FirstActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
