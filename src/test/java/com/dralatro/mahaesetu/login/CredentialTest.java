/*
 * Simulates both answers Play services can give to the launcher's saved-credential request by
 * calling CredentialResolveCallback.onResult directly with a hand-built result. A success carrying
 * a distributor's mobile and password logs in and starts the distributor home. A
 * RESOLUTION_REQUIRED status with no credential shows a toast and the shared login dialog in
 * AppUtils. The test fills and submits that dialog to reach the retailer home, and the login saves
 * the password and a tracker url in the preferences.
 */
package com.dralatro.mahaesetu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.FirstActivity;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialogs.AppUtils;
import app.preview.callbacks.CredentialResolveCallback;
import server.PortalServer;

/**
 * A3: Play services' answer to the saved-credential request (no Play services run here, so the
 * test hands CredentialResolveCallback the answer): a credential logs in, an unresolvable one opens
 * the login dialog (LoginResponseHandler).
 */
@RunWith(RobolectricTestRunner.class)
public class CredentialTest {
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
    public void savedCredentialLogsInAndUnresolvedOneAsksInADialog() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The splash delay must pass first, so the launcher is past its start-up before the
        // callback is driven.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstActivity.SPLASH_MILLIS));
        Credential credential = new Credential.Builder("9876500002").setPassword("sunita@123").build();
        new CredentialResolveCallback(activity).onResult(answer(Status.RESULT_SUCCESS, credential));
        // Login is asynchronous. peek waits without consuming the intent, and
        // getNextStartedActivity then takes it.
        TestApp.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.dralatro.mahaesetu.activity.MainDistributerActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh callback on the same activity. The earlier started intent has already been
        // consumed, so the next one seen comes from the dialog login.
        new CredentialResolveCallback(activity).onResult(answer(new Status(CommonStatusCodes.RESOLUTION_REQUIRED), null));
        assertEquals("Resolve Result", ShadowToast.getTextOfLatestToast());
        ((TextView) AppUtils.loginDialog.findViewById(R.id.edt_login_mobile)).setText("9876500001");
        ((TextView) AppUtils.loginDialog.findViewById(R.id.edt_login_password)).setText("ravi@123");
        AppUtils.loginDialog.findViewById(R.id.btn_login).performClick();
        TestApp.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.dralatro.mahaesetu.activity.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A successful dialog login dismisses the dialog.
        assertFalse(AppUtils.loginDialog.isShowing());
        assertEquals("ravi@123", activity.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).getString("password", ""));
        assertEquals("https://portal.example/api/location.aspx?", activity.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE).getString("url", ""));
    }

    /**
     * Builds a minimal CredentialRequestResult that exposes only the given status and credential.
     * The credential may be null, as in the resolution case.
     */
    private static CredentialRequestResult answer(Status status, Credential credential) {
        return new CredentialRequestResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public Credential getCredential() {
                return credential;
            }
        };
    }
}
