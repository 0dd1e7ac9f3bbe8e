/*
 * Opens the add-token dialog on the retailer's Add Token screen and asks for 501 tokens, expecting
 * the wallet refusal with the dialog left open. It then asks for 5 and expects the success message
 * and a closed dialog. Last, it reads the server's RT1001 record, which must show a wallet of 4950
 * and 5 tokens.
 */
package com.dralatro.mahaesetu.tokens;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.dralatro.mahaesetu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.screens.TransactionFragment;
import server.PortalServer;

/** H2: the add-token dialog buys tokens from the wallet; above the balance it is refused and stays open. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {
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
    public void addTokenDialogBuysTokensAndRefusesAboveTheBalance() {
        TransactionFragment screen = TokenScreens.retailer(new TransactionFragment(), "Add Token");
        screen.getView().findViewById(R.id.btn_open_add_token).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_add_token_dialog)).setText("501");
        dialog.findViewById(R.id.btn_add_token_dialog).performClick();
        assertEquals("Insufficient Wallet Balance", TokenScreens.shownMessage());
        // After a refusal the dialog stays up, so the amount can be edited and sent again.
        assertEquals(true, dialog.isShowing());

        // Dismissing the refusal box matters because shownMessage waits for a box that is showing,
        // so an old one still open would be read again as the next message.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((TextView) dialog.findViewById(R.id.edt_add_token_dialog)).setText("5");
        dialog.findViewById(R.id.btn_add_token_dialog).performClick();
        assertEquals("5 Token Added Successfully", TokenScreens.shownMessage());
        assertEquals(false, dialog.isShowing());
        assertEquals(4950, server.state.member("RT1001").optInt("Wallet"));
        assertEquals(5, server.state.member("RT1001").optInt("Tokens"));
    }
}
