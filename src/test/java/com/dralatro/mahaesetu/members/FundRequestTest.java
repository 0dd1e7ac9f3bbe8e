/*
 * Covers sending a fund request and listing it. open waits until the From Bank spinner holds two
 * entries, the second being State Bank of India. One test sends a full request and finds it in My
 * Fund Request next to the seeded one. Another recreates the screen while offline and checks that
 * pull-to-refresh stops its spinner offline, online and after the connection drops. The last test
 * checks the order in which missing values are reported.
 */
package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.screens.BankFragment;
import app.screens.MyFundRequestFragment;

/** F16 Fund Request and F15 My Fund Request: a request made here is listed in My Fund Request. */
public class FundRequestTest extends ServerTest {
    /**
     * Shared by two tests; the bank spinner fills from the server, so its count is polled.
     */
    private BankFragment open() {
        BankFragment screen = Distributor.open("Fund Request");
        assertTrue(TestApp.waitUntil(() -> screen.bankSpinner.getCount() == 2));
        assertEquals("State Bank of India", screen.bankSpinner.getItemAtPosition(1));
        return screen;
    }

    @Test
    public void aFundRequestMadeHereIsListedInMyFundRequest() {
        BankFragment screen = open();
        // Position 0 is the unselected state the form resets to after a success, as asserted
        // below.
        screen.bankSpinner.setSelection(1);
        // Payment mode position 3 shows up as "IMPS" in the listed request.
        screen.paymentModeSpinner.setSelection(3);
        screen.walletSpinner.setSelection(1);
        Distributor.type(screen, R.id.edt_amount_fund_request, "7500");
        Distributor.type(screen, R.id.edt_reference_fund_request, "IMPS55501");
        // pickToday presses the date dialog's positive button, which sets today's date.
        Distributor.pickToday(screen.dateEdit);
        // The request id is "FR" plus server-made digits, so the message is matched by pattern.
        assertTrue(Distributor.click(screen, R.id.btn_submit_fund_request).matches("Success: Fund request FR\\d+ sent successfully"));
        assertEquals("", screen.amountEdit.getText().toString());
        assertEquals(0, screen.bankSpinner.getSelectedItemPosition());

        MyFundRequestFragment myRequests = Distributor.tap((MainDistributerActivity) screen.getActivity(), "My Fund Request");
        // Two records: the seeded request plus the one just sent.
        assertTrue(Distributor.shows(myRequests, "( Record's : 2 )"));
        assertTrue(Distributor.texts(myRequests).contains("Sunita Deshmukh (DS2001)\nAmount : ₹ 7500   Status : Pending\n"
                + "From : State Bank of India\nTo : HDFC Bank (50200012345678) (Admin)\nMode : IMPS   Ref : IMPS55501"));
    }

    @Test
    public void myFundRequestTurnedWhileOfflineLoadsOnAPullOnceOnlineAndEachPullStopsItsSpinner() {
        ActivityController<MainDistributerActivity> home = Robolectric.buildActivity(MainDistributerActivity.class,
                TestApp.login("9876500002", "sunita@123")).setup();
        assertTrue(TestApp.waitUntil(() -> home.get().servicesRecycler.getChildCount() > 0));
        // Proves the list loads once before the activity is recreated.
        assertTrue(Distributor.shows(Distributor.tap(home.get(), "My Fund Request"), "( Record's : 1 )"));
        // the phone turns while offline: the screen is made again without its loader
        TestApp.setOnline(false);
        // recreate rebuilds the activity and the fragment while offline, so the restored screen
        // has not loaded its list.
        home.recreate();
        MyFundRequestFragment screen = (MyFundRequestFragment)
                home.get().getSupportFragmentManager().findFragmentByTag("My Fund Request");
        // Offline, a pull must not leave the refresh spinner turning.
        screen.onRefresh();
        assertFalse(screen.swipeRefresh.isRefreshing());

        TestApp.setOnline(true);
        screen.onRefresh();
        assertTrue(Distributor.shows(screen, "( Record's : 1 )"));
        assertFalse(screen.swipeRefresh.isRefreshing());
        assertFalse(server.cleartext.contains("distibutormyfundrequest.aspx"));

        // Drops the connection during the session; the refresh must still end, so the spinner is
        // polled until it stops.
        TestApp.loseConnection(server);
        screen.onRefresh();
        assertTrue(TestApp.waitUntil(() -> !screen.swipeRefresh.isRefreshing()));
    }

    @Test
    public void theFormAsksForEachValueBeforeSending() {
        BankFragment screen = open();
        // From Bank is checked first, then Payment Mode, each reported in a message box; the
        // amount is checked later as a field error.
        assertEquals("Alert: Select From Bank", Distributor.click(screen, R.id.btn_submit_fund_request));
        screen.bankSpinner.setSelection(1);
        assertEquals("Alert: Select Payment Mode", Distributor.click(screen, R.id.btn_submit_fund_request));
        screen.paymentModeSpinner.setSelection(1);
        // With a wallet chosen as well, the next missing value is the amount.
        screen.walletSpinner.setSelection(1);
        screen.getView().findViewById(R.id.btn_submit_fund_request).performClick();
        assertEquals("Please Enter Amount", String.valueOf(screen.amountEdit.getError()));
    }
}
