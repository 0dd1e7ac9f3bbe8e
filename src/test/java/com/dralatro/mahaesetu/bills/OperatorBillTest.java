/*
 * Drives the electricity bill screen against a portal server started before each test and stopped
 * after it. The test checks the operator list, the consumer-number validation, a number with no
 * bill, a bill larger than the wallet and one paid within it. After a successful payment it reads
 * the new balance both on screen and in the server's member record, then checks that the form has
 * reset. The fetch helper taps the bill button and waits for the label to change to the pay text,
 * which marks that the bill details are showing.
 */
package com.dralatro.mahaesetu.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralatro.mahaesetu.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.screens.BillPaymentFragment;
import server.PortalServer;

/** D5: the electricity bill screen refuses a bill above the balance and pays one within it. */
@RunWith(RobolectricTestRunner.class)
public class OperatorBillTest {
    /**
     * Set in startServer and stopped in stopServer, so a server is running only while a test runs.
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
    public void paysAnElectricityBillWithinTheBalance() {
        BillPaymentFragment screen = BillScreens.open("Electricity");
        assertEquals("Select Operator, MSEDCL Maharashtra, Tata Power Mumbai", BillScreens.listed(screen.operatorSpinner));
        // The pay section stays hidden until a bill has been fetched.
        assertEquals(View.GONE, screen.payButtonLayout.getVisibility());
        BillScreens.pick(screen.operatorSpinner, 1);
        // An operator is chosen but the consumer number is empty, so the request is refused with
        // an error on the field.
        screen.getBillButton.performClick();
        assertEquals("Please Enter Valid Consumer Number", screen.consumerNumberInput.getError().toString());
        screen.consumerNumberInput.setText("170010000000");
        assertEquals("Error: No bill found for consumer number 170010000000", BillScreens.message(screen.getBillButton::performClick));

        screen.consumerNumberInput.setText("170010099999");
        fetch(screen, "Kiran Textiles");
        // After a fetch the same button pays; this consumer's bill is larger than the wallet, so
        // the payment is refused.
        assertEquals("Error: Insufficient balance in your wallet", BillScreens.message(screen.getBillButton::performClick));

        screen.consumerNumberInput.setText("170010012345");
        fetch(screen, "Ravi Patil");
        assertTrue(BillScreens.message(screen.getBillButton::performClick).startsWith("Success: Bill of Rs 1450 paid successfully"));
        // Paying 1450 leaves 3550, so the wallet held 5000 before; the screen and the server
        // record must agree on the new value.
        assertEquals("\u20B9 3550", BillScreens.balance(screen, "\u20B9 3550"));
        assertEquals(3550, server.state.member("RT1001").optDouble("Wallet"), 0);
        // A paid bill resets the form: the bill details are hidden and the operator returns to the
        // prompt at position 0.
        assertEquals(View.GONE, screen.billInfoLayout.getVisibility());
        assertEquals(0, screen.operatorSpinner.getSelectedItemPosition());
    }

    private static void fetch(BillPaymentFragment screen, String name) {
        screen.getBillButton.performClick();
        // The test waits for the label change rather than for a fixed delay, because the fetch
        // answers asynchronously.
        TestApp.waitUntil(() -> screen.getBillButton.getText().toString().equals("Proceed to Pay Bill"));
        assertTrue(TestApp.visibleTexts(screen.getView()).containsAll(List.of(name, "20/06/2025")));
    }
}
