/*
 * Drives three screens opened from the distributor home, reusing DistributorHomeTest's login and
 * navigation helpers against a portal server started for each test. The profile screen must show
 * the member's stored details and change the password through a dialog that validates its fields
 * before the server updates the record. The help screen shows contacts from the loaded design,
 * opens dial, map and mail intents from them, and registers a query whose ticket id comes from the
 * server. The about screen shows text and colour values set in AppUtils before it opens.
 */
package com.dralatro.mahaesetu.distributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.dialogs.AppUtils;
import app.screens.AboutUsFragment;
import app.screens.HelpSupportFragment;
import app.screens.ProfileFragment;
import server.PortalServer;

/** The distributor's profile (with its change-password dialog), help and support, and about us. */
@RunWith(RobolectricTestRunner.class)
public class DistributorMenuScreensTest {
    /**
     * Set before each test and stopped after it.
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
    public void profileShowsTheMemberAndChangesThePassword() throws Exception {
        MainDistributerActivity home = DistributorHomeTest.openDistributorHome();
        DistributorHomeTest.tap(home.servicesRecycler, "My Profile");
        ProfileFragment profile = home.profileFragment;
        // The profile loads asynchronously, so the test waits until the name is filled in.
        assertTrue(TestApp.waitUntil(() -> profile.tvName.getText().length() > 0));
        assertTrue(TestApp.visibleTexts(profile.getView()).containsAll(List.of("Sunita Deshmukh",
                "sunita.d@mail.example", "9876500002", "4 Market Yard", "Opp. Post Office", "Nashik", "Maharashtra", "422001")));
        // The profile endpoint name must not appear in the server's cleartext record.
        assertFalse(server.cleartext.contains("distibutormyprofile.aspx"));

        profile.changePassLayout.performClick();
        // Submitting the empty dialog puts the first error on the current password.
        profile.changePassButton.performClick();
        assertEquals("Enter current password", profile.currentPassLayout.getError().toString());
        profile.currentPassField.setText("sunita@123");
        profile.newPassField.setText("sunita@456");
        profile.rePassField.setText("sunita@654");
        profile.changePassButton.performClick();
        // A mismatched repeat is caught on the client, and the error goes on rePassLayout.
        assertEquals("Passwords do not match", profile.rePassLayout.getError().toString());

        profile.rePassField.setText("sunita@456");
        profile.changePassButton.performClick();
        // With matching fields the dialog closes, a Success alert appears and the server record
        // holds the new password.
        assertTrue(TestApp.waitUntil(() -> !profile.changePassDialog.isShowing()));
        assertEquals("Success", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("sunita@456", server.state.member("9876500002").getString("Password"));
    }

    @Test
    public void helpShowsTheDesignAndSendsAQuery() throws Exception {
        // The help text is cleared first so that the wait below detects the load triggered by this
        // home.
        AppUtils.helpMailText = "";
        MainDistributerActivity home = DistributorHomeTest.openDistributorHome();
        assertTrue(TestApp.waitUntil(() -> !AppUtils.helpMailText.isEmpty()));
        DistributorHomeTest.boom(home, 3);
        assertEquals("Help & Support", home.titleText.getText().toString());
        HelpSupportFragment help = home.helpSupportFragment;
        assertTrue(TestApp.visibleTexts(help.getView()).containsAll(List.of("Call Us : +91 20 4000 1234",
                "21 FC Road, Shivajinagar, Pune 411005", "Mail Us : support@mahaesetu.example", "Send")));
        // The contact text colour comes from the design, which sets it to white here.
        assertEquals(Color.WHITE, help.callText.getCurrentTextColor());

        // each contact of the seeded design starts its intent with the number, address or e-mail it shows
        help.callText.performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial number drops the spaces of the shown text: "+91 20 4000 1234" becomes
        // "+912040001234".
        assertEquals("tel:+912040001234", dial.getDataString());
        help.visitText.performClick();
        Intent visit = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        // The shown address is URI-encoded into a geo query, with spaces as %20 and the comma as
        // %2C.
        assertEquals("geo:0,0?q=21%20FC%20Road%2C%20Shivajinagar%2C%20Pune%20411005", visit.getDataString());
        help.mailText.performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mahaesetu.example", mail.getDataString());

        help.submitButton.performClick();
        // An empty query is refused on the client with an error on its layout.
        assertEquals("Enter your query", help.queryLayout.getError().toString());
        help.queryInput.setText("Please add 10 tokens");
        help.submitButton.performClick();
        assertTrue(TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
        JSONObject ticket = server.state.list("supportQueries").getJSONObject(0);
        assertEquals("Please add 10 tokens", ticket.getString("Query"));
        // The confirmation quotes the Txn_Id that the server stored on the first support query.
        assertEquals("Your query is registered, ticket " + ticket.getString("Txn_Id"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After registering, the query field is cleared for the next one.
        assertEquals("", help.queryInput.getText().toString());
    }

    @Test
    public void aboutUsShowsTheDesignOrItsDefaults() {
        MainDistributerActivity home = DistributorHomeTest.openDistributorHome();
        // These values are set after the home loads and before the about screen opens, so the
        // screen reads them.
        AppUtils.aboutUsHeaderBottomText = "";
        AppUtils.aboutUsDetailsText = "Serving 2000 retailers across the state.";
        AppUtils.aboutUsDetailsTextColor = "#0D47A1";
        DistributorHomeTest.boom(home, 4);
        AboutUsFragment about = home.aboutUsFragment;
        // With the header bottom text empty, only the header and the given details are visible.
        assertEquals(List.of("About Maha eSetu", "Serving 2000 retailers across the state."), TestApp.visibleTexts(about.getView()));
        assertEquals(Color.parseColor("#0D47A1"), about.detailsText.getCurrentTextColor());
    }
}
