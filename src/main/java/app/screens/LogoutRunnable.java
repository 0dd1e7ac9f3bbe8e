/*
 * Logs the user out through the hosting MainActivity, then removes the "id" entry from the app's
 * private shared preferences, reaching both through the fragment held by the given listener.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralatro.mahaesetu.activity.MainActivity;

import app.dialogs.AppUtils;

public class LogoutRunnable implements Runnable {
    public final ChangePassResponseListener host;

    public LogoutRunnable(ChangePassResponseListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        ((MainActivity) host.fragment.getActivity()).logout();
        SharedPreferences.Editor editor = host.fragment.getActivity().getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove("id");
        editor.apply();
    }
}
