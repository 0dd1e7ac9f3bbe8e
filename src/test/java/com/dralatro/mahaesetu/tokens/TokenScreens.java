package com.dralatro.mahaesetu.tokens;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the token tests share: logging in and opening a token screen, and reading the message box shown. */
final class TokenScreens {
    private TokenScreens() {
    }

    /** Logs in from the launcher and shows the fragment as the home shows its screens. */
    static <F extends Fragment> F open(String mobile, String password, F fragment) {
        TestApp.login(mobile, password);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "token").commitNow();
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
