package com.dralatro.mahaesetu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.mahaesetu.activity.FirstActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialogs.AppUtils;
import app.screens.LoginFragment;
import server.PortalServer;

/** What the tests share: running the main looper while Volley answers, and reading the screen. */
public final class TestApp {
    private TestApp() {
    }

    /** Runs the main looper until the condition holds (Volley answers from its own threads); false after 10 s. */
    public static boolean waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Logs in from the launcher as a user does (splash, the two fields, the login button) and
     * returns the Intent of the home the app started (null when the login was refused). Start it
     * with Robolectric.buildActivity(the intent's activity class, intent).setup().
     */
    public static Intent login(String mobile, String password) {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstActivity.SPLASH_MILLIS));
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("Login");
        fragment.mobileInput.setText(mobile);
        fragment.passwordInput.setText(password);
        fragment.loginButton.performClick();
        waitUntil(() -> !AppUtils.loadingDialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Turns the device's network off or on again, as AppUtils.isOnline reads it. */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(!online ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The line to the server breaks while the device stays online: its port closes, so the app's requests fail. */
    public static void loseConnection(PortalServer server) {
        int port = server.port();
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** The texts the screen shows: every shown TextView (buttons and fields too), in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
