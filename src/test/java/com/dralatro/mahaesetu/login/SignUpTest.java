/*
 * Walks the sign-up path from the login screen. After the splash, tapping the sign-up text shows
 * the "SignUp" fragment, and its member type must arrive as "Retailer" before the form is filled.
 * A mobile that is already registered is refused; changing only the mobile then succeeds and
 * returns to a visible "Login" fragment. Finally TestApp.login with the new credentials must reach
 * MainActivity.
 */
package com.dralatro.mahaesetu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.screens.LoginFragment;
import app.screens.MemberTypeFragment;
import server.PortalServer;

/** A6: sign-up from the login screen, then the new member logs in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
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
    public void newMemberSignsUpThenLogsIn() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstActivity.SPLASH_MILLIS));
        ((LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("Login")).signUpText.performClick();
        // Runs the pending fragment transaction so that findFragmentByTag can find the sign-up
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        MemberTypeFragment signUp = (MemberTypeFragment) activity.getSupportFragmentManager().findFragmentByTag("SignUp");
        // The member type loads asynchronously, so the test waits for "Retailer" before filling
        // the form.
        assertTrue(TestApp.waitUntil(() -> signUp.memberTypeText.getText().toString().equals("Retailer")));

        signUp.nameInput.setText("Kiran More");
        signUp.mobileInput.setText("9876500001");
        signUp.emailInput.setText("kiran@mail.example");
        signUp.passwordInput.setText("kiran@123");
        signUp.submitButton.performClick();
        assertEquals("Mobile Number Already Registered", Messages.next());

        // Only the mobile changes; name, email and password keep the values typed above.
        signUp.mobileInput.setText("9876500077");
        signUp.submitButton.performClick();
        assertTrue(Messages.next().startsWith("Registration Successfully"));
        // Lets the move back to the login fragment run after the success box has been closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Login").isVisible());

        assertEquals("com.dralatro.mahaesetu.activity.MainActivity",
                TestApp.login("9876500077", "kiran@123").getComponent().getClassName());
    }
}
