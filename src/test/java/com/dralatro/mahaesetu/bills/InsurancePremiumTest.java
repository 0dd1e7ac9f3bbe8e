/*
 * Covers the insurance screen against a fresh PortalServer for each test, as retailer RT1001. The
 * first test goes through the two field errors, a birth date picked in the date dialog, a refused
 * lookup, a found policy and its payment. It then opens Reports from the home and checks that
 * Insurance History lists the new premium beside the seeded one and that each date filter keeps
 * the right row. The second test checks that insurers arriving after the screen was closed never
 * fill its spinner.
 */
package com.dralatro.mahaesetu.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.HistoryActivity;
import com.dralatro.mahaesetu.activity.MainActivity;
import com.dralatro.mahaesetu.reports.ReportScreensTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.screens.InsurancePremiumFragment;
import app.screens.InsuranceHistoryFragment;
import server.PortalServer;

/** D8: the insurance screen looks up a policy's premium by policy number and birth date and pays it. */
@RunWith(RobolectricTestRunner.class)
public class InsurancePremiumTest {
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
    public void looksUpAndPaysAPremium() {
        InsurancePremiumFragment screen = BillScreens.open("Insurance");
        assertEquals("LIC of India, HDFC Life Insurance", BillScreens.listed(screen.insurerSpinner));
        screen.searchButton.performClick();
        assertEquals("Please Enter Valid Policy Number", screen.policyLayout.getError().toString());
        screen.policyInput.setText("LIC123456789");
        screen.searchButton.performClick();
        // With the policy number filled, the check moves on to the birth date.
        assertEquals("Please Select Date of Birth", screen.dobLayout.getError().toString());

        screen.dobInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 7 is August; the field then shows day/month/year with
        // month 08.
        picker.updateDate(1985, 7, 16);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("16/08/1985", screen.dobInput.getText().toString());
        // The picked date does not match the policy, so the server refuses it.
        assertEquals("Error: No policy found for this Policy Number and Date of Birth", BillScreens.message(screen.searchButton::performClick));

        // Typed straight into the field, one day earlier, which is the date that matches.
        screen.dobInput.setText("15/08/1985");
        screen.searchButton.performClick();
        // The details layout turning visible marks a found policy; the search layout is hidden
        // meanwhile.
        TestApp.waitUntil(() -> screen.detailsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.searchLayout.getVisibility());
        assertTrue(TestApp.visibleTexts(screen.getView()).containsAll(List.of("Prakash Jadhav", "15/08/1985", "9822066778", "12000", "3000")));

        assertTrue(BillScreens.message(screen.payButton::performClick).startsWith("Success: Bill of Rs 3000 paid successfully"));
        // 5000 less the 3000 premium gives 2000.
        assertEquals("\u20B9 2000", BillScreens.balance(screen, "\u20B9 2000"));
        assertEquals(2000, server.state.member("RT1001").optDouble("Wallet"), 0);
        // After payment the search layout shows again for the next lookup.
        assertEquals(View.VISIBLE, screen.searchLayout.getVisibility());

        // Reports > Insurance History lists the premium beside the seeded one, for today and not for November
        ((MainActivity) screen.getActivity()).openService("Reports");
        // openService only starts an Intent; Robolectric does not launch it, so the test builds
        // HistoryActivity from the captured Intent.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                shadowOf(screen.getActivity()).getNextStartedActivity()).setup().get();
        assertTrue(TestApp.waitUntil(() -> history.adapter != null));
        InsuranceHistoryFragment report = (InsuranceHistoryFragment) ReportScreensTest.open(history, "Insurance History");
        // Two rows: the premium just paid and the seeded one.
        assertEquals(2, report.rows.size());
        report.openFilter();
        // groupsShown gives "" when the freshly opened filter shows no groups.
        assertEquals("", ReportScreensTest.groupsShown(report));
        // Each date picker is confirmed on its preset date, so both bounds become that one day.
        for (EditText date : new EditText[]{report.fromDateInput, report.toDateInput}) {
            date.performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        report.filterDialog.findViewById(R.id.btn_report_apply).performClick();
        // The one-day range keeps only the premium paid in this test.
        assertTrue(TestApp.waitUntil(() -> report.rows.size() == 1));
        assertEquals("LIC of India LIC123456789", report.rows.get(0).description);

        report.openFilter();
        report.fromDateInput.setText("01/11/2026");
        report.toDateInput.setText("30/11/2026");
        report.filterDialog.findViewById(R.id.btn_report_apply).performClick();
        // The November range keeps only the seeded row, IN1001.
        assertTrue(TestApp.waitUntil(() -> report.rows.size() == 1 && report.rows.get(0).txnId.equals("IN1001")));
    }

    /**
     * Opens the screen while the server's answers are held back, closes it, then lets the answers
     * through.
     */
    @Test
    public void insurersThatAnswerAfterTheScreenIsGoneAreLeftUnshown() {
        MainActivity home = BillScreens.home("Insurance");
        InsurancePremiumFragment screen;
        synchronized (server.state) { // the server answers nothing until the lock is let go
            screen = BillScreens.open(home, "Insurance");
            // Back leaves the screen before any insurer list could arrive.
            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Waits for the server to finish the requests it held back.
        server.awaitQuiet();
        // 300 ms of main-looper time lets those late responses be delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A null adapter shows the late insurer list was not put into the closed screen.
        assertNull(screen.insurerSpinner.getAdapter());
        // The home's title is back to the app name, so the home was not left on the insurance
        // screen.
        assertEquals("Maha eSetu", home.titleText.getText().toString());
    }
}
