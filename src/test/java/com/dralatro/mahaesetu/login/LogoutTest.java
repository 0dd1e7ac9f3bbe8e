/*
 * Logs out of both home screens and then checks the launcher. Each home is built from the intent a
 * real login returned. The retailer logs out from the drawer's logout text, and the distributor
 * from the item tagged 5 in its boom menu once the menu is opened. confirm accepts the "Logout!!"
 * alert, runs the main looper, and checks that the launcher was started and that the login flag,
 * password and id are gone. A fresh launcher, past its splash delay, then shows only the login
 * form's texts in order.
 */
package com.dralatro.mahaesetu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.FirstActivity;
import com.dralatro.mahaesetu.activity.MainActivity;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;
import com.nightonke.boommenu.BoomMenuButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import app.dialogs.AppUtils;
import server.PortalServer;

/** A7: logout, retailer and distributor, clears the session and tracker values the login wrote; the launcher then shows the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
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
    public void logoutReturnsToTheLoginScreen() {
        Intent home = TestApp.login("9876500001", "ravi@123");
        MainActivity retailer = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        retailer.findViewById(R.id.txt_nav_logout).performClick();
        confirm(retailer);

        home = TestApp.login("9876500002", "sunita@123");
        MainDistributerActivity distributor = Robolectric.buildActivity(MainDistributerActivity.class, home).setup().get();
        BoomMenuButton boom = distributor.findViewById(R.id.bmb_distributer);
        // The menu is opened first so that its item views exist for findViewWithTag.
        boom.performClick();
        boom.findViewWithTag(5).performClick();
        confirm(distributor);

        FirstActivity launcher = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstActivity.SPLASH_MILLIS));
        // An exact ordered list means no other text is visible, so no logged-in content may appear
        // on the launcher.
        assertEquals(List.of("Member Login", "Mobile Number", "Password", "Login", "New member? Sign up"),
                TestApp.visibleTexts(launcher.findViewById(android.R.id.content)));
    }

    /** Yes on the "Logout!!" question: FirstActivity opens and the session and tracker values are gone. */
    private static void confirm(Activity home) {
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Logout!!", shadowOf(question).getTitle().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posts, so the started activity and the cleared
        // preferences can be observed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FirstActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = home.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("isLogged", false));
        // The test fails if either key remains. A false isLogged alone would still pass with the
        // stored password or id left behind.
        assertFalse(prefs.contains("password") || prefs.contains("id"));
    }
}
