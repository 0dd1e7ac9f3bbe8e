/*
 * Checks that a distributor can buy tokens from its wallet through the Add Self Token screen,
 * which TokenScreens opens, with a fresh PortalServer for each test. The add button opens a
 * confirmation dialog showing the count and the price, and only its submit button sends the
 * purchase. The tests then read the distributor's wallet and token count from server state.
 */
package com.dralatro.mahaesetu.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dralatro.mahaesetu.TestApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.screens.AddSelfTokenFragment;
import server.PortalServer;

/** F23: a distributor buys tokens from its wallet after confirming their price. */
@RunWith(RobolectricTestRunner.class)
public class AddSelfTokenTest {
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
    public void buyingTokensChargesTheirPriceToTheWallet() {
        AddSelfTokenFragment screen = TokenScreens.distributor("Add Self Token");
        screen.tokenInput.setText("3");
        screen.addButton.performClick();
        TestApp.waitUntil(() -> screen.confirmDialog != null && screen.confirmDialog.isShowing());
        assertEquals("Total Token : 3", screen.totalTokenText.getText().toString());
        assertEquals("Total Token Amount : \u20b9 30", screen.totalTokenAmountText.getText().toString());

        screen.submitButton.performClick();
        assertEquals("3 Token Added Successfully", TokenScreens.shownMessage());
        JSONObject distributor = server.state.member("DS2001");
        assertEquals(24970, distributor.optInt("Wallet"));
        assertEquals(15, distributor.optInt("Tokens"));
        assertEquals("", screen.tokenInput.getText().toString());
    }

    @Test
    public void emptyCountAndPurchaseAboveTheBalanceAreRefused() {
        AddSelfTokenFragment screen = TokenScreens.distributor("Add Self Token");
        screen.addButton.performClick();
        assertEquals("Please Enter Token", screen.tokenInputLayout.getError().toString());

        screen.tokenInput.setText("2501");
        screen.addButton.performClick();
        TestApp.waitUntil(() -> screen.confirmDialog != null && screen.confirmDialog.isShowing());
        assertEquals("Total Token Amount : \u20b9 25010", screen.totalTokenAmountText.getText().toString());
        screen.submitButton.performClick();
        assertEquals("Insufficient Wallet Balance", TokenScreens.shownMessage());
        assertEquals(25000, server.state.member("DS2001").optInt("Wallet"));
        assertEquals(12, server.state.member("DS2001").optInt("Tokens"));
    }

    @Test
    public void aFailedRequestClosesItsLoader() {
        AddSelfTokenFragment screen = TokenScreens.distributor("Add Self Token");
        screen.tokenInput.setText("2");
        screen.addButton.performClick();
        TestApp.waitUntil(() -> screen.confirmDialog != null && screen.confirmDialog.isShowing());
        TestApp.loseConnection(server);
        screen.submitButton.performClick();
        // Captured right after the click, so this is the loader that the submit opened.
        Dialog addLoader = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.waitUntil(() -> !addLoader.isShowing()));

        screen.addButton.performClick();
        Dialog amountLoader = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.waitUntil(() -> !amountLoader.isShowing()));
    }
}
