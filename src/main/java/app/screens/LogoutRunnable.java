package app.screens;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralatro.mahaesetu.activity.MainActivity;

public class LogoutRunnable implements Runnable {
    public final LogoutHandler host;

    public LogoutRunnable(LogoutHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        ((MainActivity) host.fragment.i()).logout();
        SharedPreferences.Editor editor = host.fragment.i().getSharedPreferences("com.example.portal.gpstracker.prefs", Context.MODE_PRIVATE).edit();
        editor.remove("id");
        editor.apply();
    }
}
