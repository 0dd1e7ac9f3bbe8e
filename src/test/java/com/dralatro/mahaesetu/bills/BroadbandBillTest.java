/*
 * Drives the broadband bill screen against a fresh PortalServer for each test, logged in as the
 * seeded retailer RT1001 through BillScreens. The first test goes through a field error, a refused
 * fetch, a fetch and a payment. It then checks the lowered wallet on screen and in server state,
 * the stored payment, and that none of the three bbps paths appeared in cleartext traffic. The
 * second test checks that an edit after a fetch resets the button, that a refused fetch leaves the
 * wallet untouched, and that another biller fetches again.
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

import app.screens.BroadbandBillFragment;
import server.PortalServer;

/** D3: the broadband screen checks a three-field biller's fields, fetches the bill and pays it. */
@RunWith(RobolectricTestRunner.class)
public class BroadbandBillTest {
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
    public void fetchesAndPaysABroadbandBill() {
        BroadbandBillFragment screen = BillScreens.open("Broadband");
        assertEquals("ACT Fibernet, Airtel Broadband, BSNL Broadband", BillScreens.listed(screen.providerSpinner));
        // Index 2 is the third listed biller, the one that needs all three fields.
        BillScreens.pick(screen.providerSpinner, 2);
        screen.field1Input.setText("25531234");
        screen.field2Input.setText("BSNL9001");
        screen.fetchButton.performClick();
        // Read right after the click with no waiting, so the missing-field error is set before any
        // request.
        assertEquals("Please Enter Valid Circle", screen.field3Layout.getError().toString());

        screen.field3Input.setText("Gujarat");
        // message resets the shadow dialogs and waits for an alert that is not the loader, then
        // joins its title, ": " and its message.
        assertEquals("Error: No bill found for consumer number 25531234", BillScreens.message(screen.fetchButton::performClick));

        screen.field3Input.setText("Maharashtra");
        screen.fetchButton.performClick();
        // The label change to "Proceed to Pay Bill" marks a fetched bill; waitUntil keeps running
        // the main looper while Volley answers.
        TestApp.waitUntil(() -> screen.fetchButton.getText().toString().equals("Proceed to Pay Bill"));
        assertTrue(TestApp.visibleTexts(screen.getView()).containsAll(List.of("Sunil Bhosale", "18/06/2025", "650")));
        assertTrue(BillScreens.message(screen.fetchButton::performClick).startsWith("Success: Bill of Rs 650 paid successfully"));
        // Wallet 5000 less the 650 bill gives 4350; balance waits until the home re-reads it.
        assertEquals("\u20B9 4350", BillScreens.balance(screen, "\u20B9 4350"));
        assertEquals(4350, server.state.member("RT1001").optDouble("Wallet"), 0);
        assertEquals("BSNL Broadband", server.state.list("billPayments").optJSONObject(0).optString("Biller"));
        // cleartext holds what the server saw over plain HTTP; its toString is the failure
        // message, so a failure shows which path leaked.
        assertFalse(server.cleartext.toString(), server.cleartext.stream().anyMatch(List.of("bbpsprovider.aspx", "bbpsrequest.aspx", "bbpsbillpay.aspx")::contains));
    }

    @Test
    public void editedFieldsAndAnotherBillerFetchAgain() {
        BroadbandBillFragment screen = BillScreens.open("Broadband");
        BillScreens.listed(screen.providerSpinner);
        BillScreens.pick(screen.providerSpinner, 2);
        screen.field1Input.setText("25531234");
        screen.field2Input.setText("BSNL9001");
        screen.field3Input.setText("Maharashtra");
        screen.fetchButton.performClick();
        TestApp.waitUntil(() -> screen.fetchButton.getText().toString().equals("Proceed to Pay Bill"));

        screen.field3Input.setText("Gujarat");
        // Editing only the third field is enough to drop the fetched state at once.
        assertEquals("Get Bill", screen.fetchButton.getText().toString());
        assertEquals("Error: No bill found for consumer number 25531234", BillScreens.message(screen.fetchButton::performClick));
        // Still 5000: the first fetch did not charge, and the refused one did not either.
        assertEquals(5000, server.state.member("RT1001").optDouble("Wallet"), 0);

        // The first biller's fetch succeeds with only the first field set again.
        BillScreens.pick(screen.providerSpinner, 0);
        screen.field1Input.setText("ACT5550001");
        screen.fetchButton.performClick();
        TestApp.waitUntil(() -> screen.fetchButton.getText().toString().equals("Proceed to Pay Bill"));
        assertEquals("Meera Joshi", screen.nameInput.getText().toString());
        // The concatenation is "" only when both optional values are empty strings; a null would
        // add "null".
        assertEquals("", screen.optional1 + screen.optional2);
    }
}
