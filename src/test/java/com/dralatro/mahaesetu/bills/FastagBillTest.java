/*
 * Drives the FASTag screen against a fresh PortalServer for each test, as retailer RT1001 opened
 * from the home grid. The first test checks the biller list, the field label taken from the
 * biller, an empty-field error, and a fetch and payment. It then checks the wallet on screen and
 * on the server, the stored consumer number, the button returning to Get Bill, and that no bbps
 * path went over cleartext. The second test checks that an edited field forces a new fetch that
 * the server refuses, and that a vehicle number with a space reaches the server unchanged.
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

import app.screens.FastagBillFragment;
import server.PortalServer;

/** D1: the FASTag screen, opened from the retailer home, lists its billers, fetches a vehicle's bill and pays it from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class FastagBillTest {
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
    public void fetchesAndPaysAVehiclesBill() {
        FastagBillFragment screen = BillScreens.open("FASTag");
        assertEquals("ICICI Bank FASTag, IDFC First Bank FASTag", BillScreens.listed(screen.providerSpinner));
        // The first field's hint comes from the selected biller's field name.
        assertEquals("Vehicle Number", screen.layoutField1.getHint().toString());

        // Clicking with the field empty sets the error synchronously and sends nothing.
        screen.getBillButton.performClick();
        assertEquals("Please Enter Valid Vehicle Number", screen.layoutField1.getError().toString());

        screen.field1Edit.setText("MH12AB1234");
        screen.getBillButton.performClick();
        TestApp.waitUntil(() -> screen.getBillButton.getText().toString().equals("Proceed to Pay Bill"));
        assertTrue(TestApp.visibleTexts(screen.getView()).containsAll(java.util.List.of("Ravi Patil", "30/06/2025", "500")));

        assertTrue(BillScreens.message(screen.getBillButton::performClick).startsWith("Success: Bill of Rs 500 paid successfully"));
        // 5000 less the 500 bill gives 4500.
        assertEquals("\u20B9 4500", BillScreens.balance(screen, "\u20B9 4500"));
        assertEquals(4500, server.state.member("RT1001").optDouble("Wallet"), 0);
        // The payment is stored with the vehicle number as its Consumer_No.
        assertEquals("MH12AB1234", server.state.list("billPayments").optJSONObject(0).optString("Consumer_No"));
        // After a payment the screen is back in its fetch state.
        assertEquals("Get Bill", screen.getBillButton.getText().toString());
        assertFalse(server.cleartext.toString(), server.cleartext.stream().anyMatch(java.util.List.of("bbpsprovider.aspx", "bbpsrequest.aspx", "bbpsbillpay.aspx")::contains));
    }

    @Test
    public void anEditedFieldFetchesAgainAndReachesTheServerWhole() {
        FastagBillFragment screen = BillScreens.open("FASTag");
        BillScreens.listed(screen.providerSpinner);
        // The second biller also takes a second field, the mobile number set next.
        BillScreens.pick(screen.providerSpinner, 1);
        screen.field1Edit.setText("MH14CD5678");
        screen.field2Edit.setText("9822011223");
        screen.getBillButton.performClick();
        TestApp.waitUntil(() -> screen.getBillButton.getText().toString().equals("Proceed to Pay Bill"));
        assertTrue(TestApp.visibleTexts(screen.getView()).contains("Sanjay More"));

        // Changing one digit of the second field resets the button, so the next click fetches
        // instead of paying.
        screen.field2Edit.setText("9822011220");
        assertEquals("Get Bill", screen.getBillButton.getText().toString());
        assertEquals("Error: No bill found for consumer number MH14CD5678", BillScreens.message(screen.getBillButton::performClick));
        // The refused fetch left the wallet untouched.
        assertEquals(5000, server.state.member("RT1001").optDouble("Wallet"), 0);

        screen.field1Edit.setText("MH14 CD5678");
        // The server echoes the number with its space, so the value was neither trimmed nor split
        // on the way.
        assertEquals("Error: No bill found for consumer number MH14 CD5678", BillScreens.message(screen.getBillButton::performClick));
    }
}
