/*
 * Drives the water bill screen against a portal server started for each test and walks through one
 * consumer account after another. A number with no bill is refused, and a bill of 0 is fetched but
 * not paid. A due bill is paid once, and the same number is then fetched again showing a negative
 * amount and refused as already paid. The test reads the wallet from the server after the payment
 * and after the refusal, so a second debit would show up. Finally it checks that none of the bill
 * endpoint names appear in the server's cleartext record.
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

import app.screens.WaterBillFragment;
import server.PortalServer;

/** D4: the water screen pays a bill once; a bill of 0 and a paid bill are not payable. */
@RunWith(RobolectricTestRunner.class)
public class WaterBillTest {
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
    public void paysABillOnceAndRefusesBillsWithNothingDue() {
        WaterBillFragment screen = BillScreens.open("Water");
        assertEquals("Pune Municipal Corporation Water, Delhi Jal Board, Nagpur Municipal Water", BillScreens.listed(screen.providerSpinner));
        screen.getBillButton.performClick();
        // The validation error is read from field1Layout, the layout wrapping the field, not from
        // field1Input itself.
        assertEquals("Please Enter Valid Consumer Number", screen.field1Layout.getError().toString());
        screen.field1Input.setText("PMC0000000");
        assertEquals("Error: No bill found for consumer number PMC0000000", BillScreens.message(screen.getBillButton::performClick));

        screen.field1Input.setText("PMC7788000");
        fetch(screen, "Lata Kale");
        // A bill of 0 is fetched and displayed, but tapping pay gives a not-payable message
        // instead of sending a payment.
        assertTrue(BillScreens.message(screen.getBillButton::performClick).startsWith("Your Bill Amount is 0, this is not payable"));

        screen.field1Input.setText("PMC7788001");
        fetch(screen, "Suresh Pawar");
        assertTrue(BillScreens.message(screen.getBillButton::performClick).startsWith("Success: Bill of Rs 640 paid successfully"));
        // Paying 640 out of 5000 leaves 4360.
        assertEquals("\u20B9 4360", BillScreens.balance(screen, "\u20B9 4360"));
        assertEquals(4360, server.state.member("RT1001").optDouble("Wallet"), 0);

        screen.field1Input.setText("PMC7788001");
        // Once the bill is paid, the same number comes back with -640 as its shown amount.
        fetch(screen, "-640");
        assertTrue(BillScreens.message(screen.getBillButton::performClick).startsWith("Your Bill Amount is already Pay, this is not payable"));
        // The refused repeat leaves the wallet at 4360, so the bill was debited only once.
        assertEquals(4360, server.state.member("RT1001").optDouble("Wallet"), 0);
        // The message of this assertion is the whole cleartext record, so a failure shows every
        // name that was sent.
        assertFalse(server.cleartext.toString(), server.cleartext.stream().anyMatch(List.of("bbpsprovider.aspx", "bbpsrequest.aspx", "bbpsbillpay.aspx")::contains));
    }

    /**
     * Like the electricity helper, but it checks for a single shown text, so it can also look for
     * an amount.
     */
    private static void fetch(WaterBillFragment screen, String shown) {
        screen.getBillButton.performClick();
        TestApp.waitUntil(() -> screen.getBillButton.getText().toString().equals("Proceed to Pay Bill"));
        assertTrue(TestApp.visibleTexts(screen.getView()).contains(shown));
    }
}
