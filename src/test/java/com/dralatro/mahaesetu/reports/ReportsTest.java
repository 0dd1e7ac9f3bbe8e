/*
 * Tests the report menu of HistoryActivity and the Cash Withdrawal report, whose filter is a
 * bottom sheet. openReportMenu starts a PortalServer, logs in, clears server.cleartext and waits
 * for the menu adapter. tap sends a touch pair to the grid; ReportScreensTest reuses it. pickDate
 * drives the platform DatePickerDialog to set the report's date fields.
 */
package com.dralatro.mahaesetu.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.CashWithdrawalHistoryFragment;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private PortalServer server;
    private HistoryActivity history;

    @Before
    public void openReportMenu() {
        server = PortalServer.start();
        TestApp.login("9876500001", "ravi@123");
        // Cleared after login, so the later cleartext check covers only what happens once the menu
        // is built.
        server.cleartext.clear();
        history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertTrue(TestApp.waitUntil(() -> history.adapter != null));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the grid tile at this position as a finger would. */
    static void tap(RecyclerView grid, int position) {
        // Exact 1080 by 1920 specs give the grid a size so its layout manager lays out tiles;
        // findViewByPosition returns null for a tile that is not laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View tile = grid.getLayoutManager().findViewByPosition(position);
        // Touch point is the tile's centre in grid coordinates: a tile at left 0 with width 360
        // gives x 180.
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP 50 ms later at the same point is sent through the grid, so the grid's
        // own touch handling picks the item instead of a performClick on the tile.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void reportMenuListsTheActiveReportsAndATileOpensItsReport() {
        // Index 8 of the 15 menu items is the Cash Withdrawal tile used below.
        assertEquals(15, history.items.size());
        assertEquals("Cash Withdrawal Report", history.items.get(8).name);
        // server.cleartext must hold no designapi.aspx entry after the menu is built.
        assertFalse(server.cleartext.contains("designapi.aspx"));
        tap(history.historyGrid, 8);
        assertTrue(TestApp.waitUntil(() -> history.getSupportFragmentManager().findFragmentByTag("Cash Withdrawal Report") != null));
    }

    @Test
    public void cashWithdrawalReportShowsTheMembersRecordsForTheChosenChannel() {
        tap(history.historyGrid, 8);
        assertTrue(TestApp.waitUntil(() -> history.getSupportFragmentManager().findFragmentByTag("Cash Withdrawal Report") != null));
        CashWithdrawalHistoryFragment report = (CashWithdrawalHistoryFragment) history.getSupportFragmentManager()
                .findFragmentByTag("Cash Withdrawal Report");
        // Three records load first, with a success total shown as 4000.
        assertTrue(TestApp.waitUntil(() -> report.transactionList.size() == 3));
        assertEquals("( Record's : 3 )", report.txtTotalCount.getText().toString());
        assertEquals("\u20B9 4000", report.txtTotalSuccess.getText().toString());

        // the sheet as a user sees it: shown and laid out, both dates picked in their pickers
        report.fabSearch.performClick();
        // idle runs the posted work that shows the sheet, so its views exist before the pickers
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        pickDate(report.layFromDate, 1);
        pickDate(report.layToDate, 30);
        assertEquals("01/Nov/2026 - 30/Nov/2026", report.txtDateOfFrom.getText() + " - " + report.txtDateOfTo.getText());
        ((RadioButton) report.bottomSheetView.findViewById(R.id.rb_web)).performClick();
        // The web channel leaves one record, AE1002; the android channel below leaves AE1001.
        report.btnSearch.performClick();
        // Search closes the sheet before the filtered list comes back.
        assertFalse(report.bottomSheetDialog.isShowing());
        assertTrue(TestApp.waitUntil(() -> report.transactionList.size() == 1));
        assertEquals("AE1002", report.transactionList.get(0).txnId);

        report.fabSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) report.bottomSheetView.findViewById(R.id.rb_android)).performClick();
        report.btnSearch.performClick();
        assertTrue(TestApp.waitUntil(() -> report.transactionList.size() == 1 && report.transactionList.get(0).txnId.equals("AE1001")));

        report.fabSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The from date is set straight on its text, later than the picked to date, so nothing
        // matches and the error layout shows.
        report.txtDateOfFrom.setText("01/Dec/2026");
        report.btnSearch.performClick();
        assertTrue(TestApp.waitUntil(() -> report.errorLayout.getVisibility() == View.VISIBLE));
        assertEquals("No Record Found", report.txtErrorNarration.getText().toString());

        report.fabSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close icon dismisses the sheet without a search.
        report.imgClose.performClick();
        assertFalse(report.bottomSheetDialog.isShowing());
    }

    /** Opens the date field's picker and picks that day of November 2026. */
    private static void pickDate(View field, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 10 is November.
        picker.updateDate(2026, 10, day);
        // The positive button fires the date-set listener, and idle then runs what it posts, so
        // the field holds the date before the next step.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
