/*
 * Changes a retailer's password through two screens and checks both the server and the local
 * session afterwards. The drawer route opens ChangePassFragment, which first checks that the two
 * new entries match and then sends the old password to the server. On success a message is shown,
 * and after two seconds on the main looper the launcher FirstActivity is started and the stored
 * session is cleared. A final pair of logins confirms that the old password fails and the new one
 * reaches the retailer home. The second test adds ChangePasswordFragment directly into the
 * activity's content.
 */
package com.dralatro.mahaesetu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialogs.AppUtils;
import app.screens.ChangePassFragment;
import app.screens.ChangePasswordFragment;
import server.PortalServer;

/** A8: the old password is checked, a change ends the session, and the new password works at the next login. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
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
    public void retailerChangesPasswordFromTheDrawerAndIsLoggedOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, TestApp.login("9876500001", "ravi@123")).setup().get();
        for (int i = 0; i < activity.navItems.getChildCount(); i++) {
            if (((TextView) activity.navItems.getChildAt(i)).getText().toString().equals("Change Password")) {
                activity.navItems.getChildAt(i).performClick();
            }
        }
        // The drawer click commits the fragment asynchronously, so idling the main looper lets the
        // transaction run before the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ChangePassFragment fragment = (ChangePassFragment) activity.getSupportFragmentManager().findFragmentByTag("Change Password");

        fragment.oldPassInput.setText("wrong");
        fragment.newPassInput.setText("ravi@456");
        fragment.rePassInput.setText("ravi@465");
        fragment.submitButton.performClick();
        // The mismatch is caught on the form itself, so the wrong old password has not yet been
        // sent.
        assertEquals("The new passwords do not match", fragment.rePassLayout.getError().toString());
        fragment.rePassInput.setText("ravi@456");
        fragment.submitButton.performClick();
        // With matching entries the old password goes to the server, and its refusal comes back as
        // the next message.
        assertEquals("Old Password Wrong", Messages.next());

        fragment.oldPassInput.setText("ravi@123");
        fragment.submitButton.performClick();
        assertEquals("Password Changed Successfully", Messages.next());
        // The redirect to the launcher is delayed, so the looper is advanced two seconds before
        // the started activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("com.dralatro.mahaesetu.activity.FirstActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).contains("id"));

        // A null from TestApp.login marks a refused login, as with the wrong password in
        // LoginTest.
        assertNull(TestApp.login("9876500001", "ravi@123"));
        assertEquals("com.dralatro.mahaesetu.activity.MainActivity", TestApp.login("9876500001", "ravi@456").getComponent().getClassName());
    }

    @Test
    public void changePasswordScreenReturnsToTheLoginScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, TestApp.login("9876500001", "ravi@123")).setup().get();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        // commitNow creates the fragment's views synchronously, so its inputs exist before they
        // are set.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.oldPassInput.setText("ravi@123");
        fragment.newPassInput.setText("ravi@789");
        fragment.rePassInput.setText("ravi@789");
        fragment.submitButton.performClick();
        assertEquals("Password Changed Successfully", Messages.next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("com.dralatro.mahaesetu.activity.FirstActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // On this screen, success clears the isLogged flag in the preferences.
        assertFalse(activity.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("isLogged", false));
    }

}
