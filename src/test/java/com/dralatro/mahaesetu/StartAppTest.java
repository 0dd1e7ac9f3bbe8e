/*
 * Checks the app's start against a PortalServer, which is started before each test and stopped
 * after it. The test builds FirstActivity, finds the app name on the splash and advances the main
 * looper by SPLASH_MILLIS. It then prints the screen's texts and expects exactly the login
 * screen's texts in order.
 */
package com.dralatro.mahaesetu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dralatro.mahaesetu.activity.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import server.PortalServer;

/**
 * The start: the replacement server and the launcher, as the README's start command runs them; it
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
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
    public void launcherShowsSplashThenLoginScreen() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(TestApp.visibleTexts(root).contains("Maha eSetu"));

        // idleFor runs the tasks posted within SPLASH_MILLIS, so the splash delay passes without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstActivity.SPLASH_MILLIS));
        List<String> texts = TestApp.visibleTexts(root);
        System.out.println("Screen: " + String.join(" | ", texts));
        // Comparing the whole list also proves the splash text is gone, because visibleTexts
        // gathers the text, or else the hint, of every visible TextView.
        assertEquals(List.of("Member Login", "Mobile Number", "Password", "Login", "New member? Sign up"), texts);
    }
}
