/*
 * Drives the Hathway screen against a fresh PortalServer for each test, as retailer RT1001. The
 * test picks the second biller and gets an error on the second field naming that biller's field
 * label. A wrong mobile number is refused by the server, and the right one fetches and pays the
 * bill. It then checks the lowered wallet, the reset button and that no bbps path was sent over
 * cleartext.
 */
package com.dralatro.mahaesetu.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.screens.HathwayBillFragment;
import server.PortalServer;

/** D2: the Hathway screen asks for each field its biller names, fetches the bill and pays it. */
@RunWith(RobolectricTestRunner.class)
public class HathwayBillTest {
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
    public void fetchesAndPaysACableBill() {
        HathwayBillFragment screen = BillScreens.open("Hathway");
        assertEquals("Hathway Cable TV, Hathway Digital", BillScreens.listed(screen.providerSpinner));
        // The second biller asks for a second field, so its missing value gives an error on
        // layoutField2.
        BillScreens.pick(screen.providerSpinner, 1);
        screen.field1Edit.setText("HW300400");
        screen.getBillButton.performClick();
        assertEquals("Please Enter Valid Registered Mobile Number", screen.layoutField2.getError().toString());

        screen.field2Edit.setText("9822000000");
        // A well-formed but unmatched mobile number reaches the server and comes back refused.
        assertEquals("Error: No bill found for consumer number HW300400", BillScreens.message(screen.getBillButton::performClick));

        screen.field2Edit.setText("9822044556");
        screen.getBillButton.performClick();
        TestApp.waitUntil(() -> screen.getBillButton.getText().toString().equals("Proceed to Pay Bill"));
        assertTrue(TestApp.visibleTexts(screen.getView()).containsAll(List.of("Pooja Naik", "20/06/2025", "549")));
        assertTrue(BillScreens.message(screen.getBillButton::performClick).startsWith("Success: Bill of Rs 549 paid successfully"));
        // 5000 less the 549 bill gives 4451.
        assertEquals("\u20B9 4451", BillScreens.balance(screen, "\u20B9 4451"));
        assertEquals(4451, server.state.member("RT1001").optDouble("Wallet"), 0);
        assertEquals("Get Bill", screen.getBillButton.getText().toString());
        // The list's toString is the failure message, showing any bbps path sent unencrypted.
        assertFalse(server.cleartext.toString(), server.cleartext.stream().anyMatch(List.of("bbpsprovider.aspx", "bbpsrequest.aspx", "bbpsbillpay.aspx")::contains));
    }
}
