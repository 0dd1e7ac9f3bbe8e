/*
 * Checks the return to a saved session. After one login through TestApp, a fresh FirstActivity
 * passes its splash delay and shows a T-PIN dialog that greets the saved user. A wrong PIN brings
 * up an "Invalid T-PIN" message box, and the dialog stays usable for a second try. The right PIN
 * starts MainActivity and adds exactly one entry to the server's "logins" list.
 */
package com.dralatro.mahaesetu.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import server.PortalServer;

/** A1 and A5: a saved session asks for the T-PIN, then logs in again with the saved mobile number and password. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Started before each test and stopped after it, so each run begins from the server's seeded
     * state.
     */
    private PortalServer server;

    @Before
    public void startServer() {
        server = PortalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void savedSessionAsksForTPinThenLogsInAgain() {
        TestApp.login("9876500001", "ravi@123");
        // Read after the first login so the last assertion counts only the login the T-PIN
        // triggers; for example, 1 here means 2 is expected at the end.
        int logins = server.state.list("logins").length();
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Moves the main looper's clock past the splash delay, so the saved-session check runs
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstActivity.SPLASH_MILLIS));
        AlertDialog pinDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome back, Ravi Patil", ((TextView) pinDialog.findViewById(R.id.txt_tpin_name)).getText().toString());

        ((TextView) pinDialog.findViewById(R.id.edt_tpin)).setText("9999");
        pinDialog.findViewById(R.id.btn_tpin_verify).performClick();
        // Messages.next also closes the box, so the same pinDialog can take the second attempt.
        assertEquals("Invalid T-PIN", Messages.next());

        ((TextView) pinDialog.findViewById(R.id.edt_tpin)).setText("1234");
        pinDialog.findViewById(R.id.btn_tpin_verify).performClick();
        // MainActivity starts only after the server answers, so this polls; peek leaves the intent
        // in place for getNextStartedActivity below.
        TestApp.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.dralatro.mahaesetu.activity.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(logins + 1, server.state.list("logins").length());
    }
}
