/*
 * Logs in from the launcher against the local server and checks where each role lands and what is
 * saved. TestApp.login returns the started home intent on success and null on refusal. A retailer
 * login fills AppUtils' static member fields, stores session values in the preferences and adds a
 * login record on the server. Each of the three distributor-side mobiles starts the distributor
 * home. Empty fields are refused by the form, and a wrong password is refused by the server with
 * its message and no new login record.
 */
package com.dralatro.mahaesetu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.dialogs.AppUtils;
import app.screens.LoginFragment;
import server.PortalServer;

/** A4: the manual login from the launcher, its role routing and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
    public void retailerLandsOnRetailerHomeWithSessionSaved() {
        Intent home = TestApp.login("9876500001", "ravi@123");
        assertEquals("com.dralatro.mahaesetu.activity.MainActivity", home.getComponent().getClassName());
        assertEquals("RT1001", AppUtils.memberId);
        assertEquals("9876500001", AppUtils.mobileNumber);
        assertEquals("1234", AppUtils.transactionPassword);
        assertEquals("Retailer", AppUtils.memberRole);
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isLogged", false));
        assertEquals("ravi@123", prefs.getString("password", ""));
        assertEquals("29", prefs.getString("clint_id", ""));
        assertEquals("https://tracker.example/api/location.aspx?", prefs.getString("url", ""));
        // The latest login record is the last element, so earlier records do not affect the check.
        JSONArray logins = server.state.list("logins");
        assertEquals("RT1001", logins.optJSONObject(logins.length() - 1).optString("Member_Id"));
    }

    @Test
    public void distributorRolesLandOnDistributorHome() {
        for (String mobile : new String[]{"9876500002", "9876500003", "9876500004"}) {
            // Each password is read from the server's member record rather than written out, so
            // the loop works the same for all three accounts.
            String password = server.state.member(mobile).optString("Password");
            Intent home = TestApp.login(mobile, password);
            assertEquals("com.dralatro.mahaesetu.activity.MainDistributerActivity", home.getComponent().getClassName());
        }
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldsAreRefused() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The login fragment is only found after the splash delay, so the looper is advanced
        // before looking it up by its "Login" tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstActivity.SPLASH_MILLIS));
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("Login");
        // An empty mobile is reported first. Once a mobile is entered, the missing password shows
        // as the password field's error.
        login.loginButton.performClick();
        assertEquals("Enter your mobile number", login.mobileLayout.getError().toString());
        login.mobileInput.setText("9876500001");
        login.loginButton.performClick();
        assertEquals("Enter your password", login.passwordLayout.getError().toString());

        // The login count is taken before the wrong attempt, so the check after it shows that a
        // refused login adds no record.
        int logins = server.state.list("logins").length();
        assertNull(TestApp.login("9876500001", "wrong"));
        assertEquals("Transection Password Wrong", Messages.next());
        assertEquals(logins, server.state.list("logins").length());
    }
}
