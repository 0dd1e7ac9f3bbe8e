/*
 * Checks the Token Check screen, where a retailer opens a dialog, enters a token's transaction id
 * and gets the token's status with the customer's details. Each test starts a fresh PortalServer
 * and hosts the screen as the retailer through TokenScreens. A known token closes the dialog and
 * shows the customer layout. Empty, unknown or other retailers' tokens are refused while the
 * dialog stays open.
 */
package com.dralatro.mahaesetu.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralatro.mahaesetu.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.screens.TokenCheckFragment;
import server.PortalServer;

/** H1: a retailer checks a token by its transaction id and sees its status and the customer's address. */
@RunWith(RobolectricTestRunner.class)
public class TokenCheckTest {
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
    public void knownTokenShowsItsStatusAndCustomer() {
        TokenCheckFragment screen = TokenScreens.retailer(new TokenCheckFragment(), "Token Check");
        screen.getView().findViewById(com.dralatro.mahaesetu.R.id.btn_open_token_check).performClick();
        screen.tokenInput.setText("TK0903");
        screen.tokenDialog.findViewById(com.dralatro.mahaesetu.R.id.btn_token_check).performClick();
        TestApp.waitUntil(() -> screen.customerLayout.getVisibility() == View.VISIBLE);
        assertFalse(screen.tokenDialog.isShowing());
        List<String> texts = TestApp.visibleTexts(screen.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Token TK0903 : 3 Token, Success on 10/01/2025",
                "Customer Name : Ravi Patil", "Pin Code : 411001", "Mobile No : 9876500001")));
        assertFalse(server.cleartext.contains("checktokenapi.aspx"));
        assertFalse(server.cleartext.contains("tokenaddress.aspx"));
    }

    @Test
    public void emptyAndUnknownTokensAreRefused() {
        TokenCheckFragment screen = TokenScreens.retailer(new TokenCheckFragment(), "Token Check");
        screen.getView().findViewById(com.dralatro.mahaesetu.R.id.btn_open_token_check).performClick();
        screen.tokenDialog.findViewById(com.dralatro.mahaesetu.R.id.btn_token_check).performClick();
        assertEquals("Enter Token Number", screen.tokenInputLayout.getError().toString());
        // TK0902 was given to another retailer: not this one's to check
        for (String token : new String[]{"TK9999", "TK0902"}) {
            screen.tokenInput.setText(token);
            screen.tokenDialog.findViewById(com.dralatro.mahaesetu.R.id.btn_token_check).performClick();
            assertEquals("Invalid Token Number", TokenScreens.shownMessage());
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
        // After only refusals, the entry dialog is still open and no customer details are shown.
        assertTrue(screen.tokenDialog.isShowing());
        assertEquals(View.GONE, screen.customerLayout.getVisibility());
    }
}
