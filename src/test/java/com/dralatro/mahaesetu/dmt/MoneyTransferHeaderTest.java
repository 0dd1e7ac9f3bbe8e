/*
 * Starts the money transfer screen against a local portal server after a retailer login, and
 * checks that its header fills from server data: the logged-in member's name and member id, the
 * marquee line and two banner slides. The server is started and the login done before each test,
 * and the server is stopped after it, so each test runs against its own server instance.
 */
package com.dralatro.mahaesetu.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MoneyTransferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PortalServer;

/** E2: the money transfer header shows the server's banner slides and marquee, and the member's profile. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferHeaderTest {
    private PortalServer server;

    @Before
    public void startServer() {
        server = PortalServer.start();
        TestApp.login("9876500001", "ravi@123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void headerShowsBannerAndProfile() {
        MoneyTransferActivity activity = Robolectric.buildActivity(MoneyTransferActivity.class).setup().get();

        // The header fills asynchronously, so the test waits until both the name and the marquee
        // are non-empty before comparing exact values. Asserting at once would read empty text.
        assertTrue(TestApp.waitUntil(() -> activity.userNameText.getText().length() > 0
                && activity.marqueeText.getText().length() > 0));
        assertEquals("Ravi Patil", activity.userNameText.getText().toString());
        assertEquals("RT1001", activity.userIdText.getText().toString());
        assertEquals("Send money to any bank account in India, instantly, 24x7", activity.marqueeText.getText().toString());
        // Each banner slide is matched by a substring anywhere in the slider's visible text. The
        // slides are awaited on their own because they may arrive after the profile fields.
        assertTrue(TestApp.waitUntil(() -> Dmt.shows(activity.bannerSlider, "Instant Money Transfer")
                && Dmt.shows(activity.bannerSlider, "Safe and Secure")));
    }
}
