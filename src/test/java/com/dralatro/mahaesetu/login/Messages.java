package com.dralatro.mahaesetu.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.dralatro.mahaesetu.TestApp;

import org.robolectric.shadows.ShadowAlertDialog;

/** The message boxes (AppUtils.showMessage, showError ...) the login screens show. */
final class Messages {
    private Messages() {
    }

    /** Runs the main looper until a message box shows, closes it (OK) and returns its text. */
    static String next() {
        TestApp.waitUntil(() -> message() != null);
        String text = message().getText().toString();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return text;
    }

    private static TextView message() {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        if (latest == null || latest instanceof ProgressDialog || !latest.isShowing()) {
            return null;
        }
        TextView message = latest.findViewById(android.R.id.message);
        return message == null || message.getText().length() == 0 ? null : message;
    }
}
