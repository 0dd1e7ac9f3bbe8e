/*
 * Covers the shared ReportFragment screens opened from HistoryActivity's report menu. Each test
 * starts a PortalServer, logs in and waits for the menu adapter. open finds a menu item by name,
 * taps its tile through ReportsTest.tap, then waits for the fragment tagged with that name and for
 * its record count text to fill. record appends rows straight into a server list so a report has
 * known data. groupsShown tells which filter radio groups are on screen.
 */
package com.dralatro.mahaesetu.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.RadioButton;

import app.screens.ReportFragment;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.HistoryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.PortalServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    private PortalServer server;
    private HistoryActivity history;

    @Before
    public void openReportMenu() {
        server = PortalServer.start();
        TestApp.login("9876500001", "ravi@123");
        history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertTrue(TestApp.waitUntil(() -> history.adapter != null));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ReportFragment open(String name) {
        return open(history, name);
    }

    /** Taps the report's tile in the report menu and gives the report once it has loaded. */
    public static ReportFragment open(HistoryActivity history, String name) {
        int position = 0;
        // Linear search by exact name, trailing spaces included, as with the Mini Statement entry
        // below. A name not in the menu runs past the end and throws IndexOutOfBoundsException.
        while (!history.items.get(position).name.equals(name)) {
            position++;
        }
        ReportsTest.tap(history.historyGrid, position);
        assertTrue(TestApp.waitUntil(() -> history.getSupportFragmentManager().findFragmentByTag(name) != null));
        ReportFragment report = (ReportFragment) history.getSupportFragmentManager().findFragmentByTag(name);
        // A non-empty record count is taken as the sign that the report has loaded its rows.
        assertTrue(TestApp.waitUntil(() -> report.recordCountText.getText().length() > 0));
        return report;
    }

    /** Which of the filter's radio groups the report's filter dialog shows. */
    public static String groupsShown(ReportFragment report) {
        // isShown is true only when the view and all its ancestors are visible, so a group hidden
        // by a parent counts as not shown. The result is "status ", "channel", both joined, or
        // empty.
        return (report.filterDialog.findViewById(R.id.rg_report_status).isShown() ? "status " : "")
                + (report.filterDialog.findViewById(R.id.rg_report_via).isShown() ? "channel" : "");
    }

    /**
     * Each row belongs to member RT1001 with the same mobile and amount; only the list, id,
     * operator, status and date vary. Rows go into the server list directly, not through the app.
     */
    private void record(String list, String txnId, String operator, String status, String date) {
        JSONObject row = new JSONObject();
        State.put(row, "Member_Id", "RT1001");
        State.put(row, "Txn_Id", txnId);
        State.put(row, "Operator", operator);
        State.put(row, "Mobile", "9822000001");
        State.put(row, "Amount", "199");
        State.put(row, "Status", status);
        State.put(row, "Date", date);
        server.state.list(list).put(row);
    }

    @Test
    public void eachReportOfTheMenuShowsTheMembersRecords() {
        String[] seeded = {"Credit Card History", "Insurance History", "Pan(UTI) History", "Balance Enquiry Report",
                "Cash Deposit Report", "AEPS Settlement History", "Mini Statement History ", "Aadhar Pay History"};
        for (String name : seeded) {
            ReportFragment report = open(name);
            // Each seeded report needs at least one record, and the report name is the assertion
            // message, so a failure names the report.
            assertTrue(name, report.rows.size() >= 1);
            // Popping the back stack returns to the menu before the next tile is tapped.
            history.getSupportFragmentManager().popBackStackImmediate();
        }
        ReportFragment dmt = open("DMT History");
        // DMT History has no seeded records, and its filter shows neither radio group.
        assertEquals("( Record's : 0 )", dmt.recordCountText.getText().toString());
        assertEquals("No Record Found", dmt.emptyText.getText().toString());
        dmt.openFilter();
        assertEquals("", groupsShown(dmt));
    }

    @Test
    public void rechargeReportsSplitMobileAndDthAndFilterByStatusAndDates() {
        // Three rows share one list; the recharge report is expected to show the two mobile rows,
        // and the DTH report the single DTH row.
        record("recharges", "RC1", "Airtel", "Success", "01/12/2026");
        record("recharges", "RC2", "Vodafone", "Failed", "05/12/2026");
        record("recharges", "RC3", "Tata Sky", "Success", "06/12/2026");
        ReportFragment recharge = open("Recharge History");
        assertEquals(2, recharge.rows.size());

        recharge.openFilter();
        assertEquals("status ", groupsShown(recharge));
        ((RadioButton) recharge.filterDialog.findViewById(R.id.rb_failed)).setChecked(true);
        // With Failed checked, Apply leaves only RC2.
        recharge.filterDialog.findViewById(R.id.btn_report_apply).performClick();
        assertTrue(TestApp.waitUntil(() -> recharge.rows.size() == 1));
        assertEquals("RC2", recharge.rows.get(0).txnId);

        recharge.openFilter();
        ((RadioButton) recharge.filterDialog.findViewById(R.id.rb_all)).setChecked(true);
        // Back to all statuses with a from date later than RC1's. RC1 drops out and RC3 belongs to
        // DTH, so only RC2 remains.
        recharge.fromDateText.setText("02/12/2026");
        recharge.filterDialog.findViewById(R.id.btn_report_apply).performClick();
        assertTrue(TestApp.waitUntil(() -> recharge.rows.size() == 1 && recharge.rows.get(0).txnId.equals("RC2")));
        history.getSupportFragmentManager().popBackStackImmediate();

        ReportFragment dth = open("DTH History");
        assertEquals(1, dth.rows.size());
        assertEquals("Tata Sky 9822000001", dth.rows.get(0).description);
    }

    @Test
    public void balanceEnquiryAsksForBothDates() {
        ReportFragment report = open("Balance Enquiry Report");
        report.openFilter();
        assertEquals("channel", groupsShown(report));
        report.filterDialog.findViewById(R.id.btn_report_apply).performClick();
        // Apply without dates is refused in turn: first for the from date, then, once that is set,
        // for the to date.
        assertEquals("Select From Date", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // This report's dates are written year first, unlike the day-first dates of the recharge
        // filter.
        report.fromDateText.setText("2026-12-01");
        report.filterDialog.findViewById(R.id.btn_report_apply).performClick();
        assertEquals("Select To Date", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        report.toDateText.setText("2026-12-01");
        report.filterDialog.findViewById(R.id.btn_report_apply).performClick();
        // The load has ended once the latest dialog is no longer a progress dialog or is no longer
        // showing.
        assertTrue(TestApp.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                || !ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        assertTrue(TestApp.waitUntil(() -> report.rows.size() == 1));
        assertEquals("BE1001", report.rows.get(0).txnId);
    }
}
