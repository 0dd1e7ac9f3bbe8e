/*
 * Checks that the design values the launcher fetches at start reach AppUtils' static fields, and
 * that a screen built afterwards shows its texts. The nine awaited fields are cleared first
 * because they are static and can keep values from an earlier test in the same process. Waiting
 * for each one to become "True", or its expected colour or text, therefore proves this launch set
 * it. The remaining button and header texts are read only after all nine have arrived.
 */
package com.dralatro.mahaesetu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dialogs.AppUtils;
import app.screens.ChangePasswordFragment;
import server.PortalServer;

/** A2: the nine designs FirstActivity asks for land in AppUtils under the names the screens read. */
@RunWith(RobolectricTestRunner.class)
public class DesignTest {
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
    public void designValuesReachTheScreensThatReadThem() {
        // The chained assignment sets every listed field to the empty string.
        AppUtils.aboutUsDesignStatus = AppUtils.changePasswordStatus = AppUtils.dataCardThemeEnabled = AppUtils.dthStatus = "";
        AppUtils.gasThemeEnabled = AppUtils.helpCallText = AppUtils.landlineThemeEnabled = AppUtils.navigationStatus = AppUtils.trainMainBg1 = "";
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertTrue(TestApp.waitUntil(() -> AppUtils.aboutUsDesignStatus.equals("True") && AppUtils.changePasswordStatus.equals("True")
                && AppUtils.dataCardThemeEnabled.equals("True") && AppUtils.dthStatus.equals("True")
                && AppUtils.gasThemeEnabled.equals("True") && !AppUtils.helpCallText.isEmpty()
                && AppUtils.landlineThemeEnabled.equals("True") && AppUtils.navigationStatus.equals("True")
                && AppUtils.trainMainBg1.equals("#BF360C")));
        assertEquals("Proceed to Recharge", AppUtils.proceedButtonText);
        assertEquals("DTH Recharge", AppUtils.dthHeaderText);
        assertEquals("Recharge Now", AppUtils.preButtonText);
        assertEquals("Fetch Bill", AppUtils.gasSubmitButtonText);
        assertEquals("Get Bill", AppUtils.buttonText);
        assertEquals("Call Us : +91 20 4000 1234", AppUtils.helpCallText);

        // replace swaps the launcher's content for ChangePasswordFragment, and commitNow builds
        // its views synchronously so the visible texts can be read at once. The list of texts
        // serves as the failure message.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ChangePasswordFragment()).commitNow();
        List<String> texts = TestApp.visibleTexts(activity.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.contains("Change Your Password") && texts.contains("Update Password"));
    }
}
