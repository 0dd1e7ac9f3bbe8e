/*
 * Drives the distributor home screen, which is reached through a real login against a portal
 * server started for each test. The openHome helper logs in, builds the activity from the intent
 * the login produced, and waits until both of its recyclers have rows. The helper methods are
 * package-visible so the menu screen tests can reuse them. tap simulates a finger press on a list
 * row, boom opens the floating menu and clicks an item by its index tag, and shownTag reports the
 * fragment currently in the frame. The tests cover the role-dependent service grid and shortcuts,
 * the banner slider, news and balance, menu navigation, logout, the double-back exit and a wrong
 * transaction password.
 */
package com.dralatro.mahaesetu.distributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.FirstActivity;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;
import com.nightonke.boommenu.BoomMenuButton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.dialogs.AppUtils;
import server.PortalServer;

/** The distributor home (issue 4), reached by logging in from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DistributorHomeTest {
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

    /** Logs in from the launcher and opens the home the login started, once its grid is loaded. */
    static MainDistributerActivity openHome(String mobile, String password) {
        // The intent returned by the login carries what the home needs, so the activity is built
        // from it rather than from an empty intent.
        Intent intent = TestApp.login(mobile, password);
        MainDistributerActivity home = Robolectric.buildActivity(MainDistributerActivity.class, intent).setup().get();
        // Rows are loaded asynchronously; returning before both lists have children would let a
        // tap find nothing.
        assertTrue(TestApp.waitUntil(() -> home.servicesRecycler.getChildCount() > 0 && home.shortcutRecycler.getChildCount() > 0));
        return home;
    }

    /**
     * Logs in as a plain distributor; the master distributor login is used directly in
     * shortcutBarFollowsTheRole.
     */
    static MainDistributerActivity openDistributorHome() {
        return openHome("9876500002", "sunita@123");
    }

    /** Taps the list item that shows the text, as a finger does (down, up). */
    static void tap(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (TestApp.visibleTexts(child).contains(text)) {
                // The press lands at the centre of the row, using child coordinates inside the
                // list.
                float x = child.getLeft() + child.getWidth() / 2f;
                float y = child.getTop() + child.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event comes 50 ms after the down, so the press reads as a tap rather than
                // a long press.
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                // The main looper is idled so that click handlers and fragment transactions finish
                // before the caller asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Failing with the list's visible texts shows what was actually on screen.
        throw new AssertionError(text + " not in " + TestApp.visibleTexts(list));
    }

    /** Opens the boom menu and clicks its item. */
    static void boom(MainDistributerActivity home, int item) {
        BoomMenuButton bmb = home.findViewById(R.id.bmb_distributer);
        bmb.performClick();
        // Menu items are found by their integer tag, which is the index in the menu order: 0 Home
        // through 5 Logout.
        bmb.findViewWithTag(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shownTag(MainDistributerActivity home) {
        // The fragment tag is used as the screen name, so each assertion on it checks which screen
        // was opened.
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_distributer).getTag();
    }

    @Test
    public void servicesGridOpensTheTappedService() {
        MainDistributerActivity home = openDistributorHome();
        List<String> grid = TestApp.visibleTexts(home.servicesRecycler);
        assertEquals("My Member", grid.get(0));
        // A plain distributor does not see the master-only service; the master login below does.
        assertFalse(grid.contains("All Wallet Request"));

        // the service after the inactive row opens itself, not its neighbour
        tap(home.servicesRecycler, "Retailer Fund Request");
        // The tap must change both the shown fragment and the title text.
        assertEquals("Retailer Fund Request", shownTag(home));
        assertEquals("Retailer Fund Request", home.titleText.getText().toString());
        tap(home.servicesRecycler, "Add Money Report");
        assertEquals("Add Money Report", shownTag(home));
    }

    @Test
    public void shortcutBarFollowsTheRole() {
        MainDistributerActivity home = openDistributorHome();
        // The shortcut bar holds these three entries, in this order, for a plain distributor.
        assertEquals(List.of("Add Self Token", "Add Money", "Self Token Report"), TestApp.visibleTexts(home.shortcutRecycler));
        tap(home.shortcutRecycler, "Self Token Report");
        assertEquals("Self Token Report", shownTag(home));

        // a master distributor gets the state shortcuts, where Add Self Token is inactive
        MainDistributerActivity master = openHome("9876500003", "vikram@123");
        assertEquals(List.of("Add Money", "Self Token Report"), TestApp.visibleTexts(master.shortcutRecycler));
        tap(master.shortcutRecycler, "Add Money");
        assertEquals("Add Money", shownTag(master));
        assertTrue(TestApp.visibleTexts(master.servicesRecycler).contains("All Wallet Request"));
    }

    @Test
    public void bannerSliderCyclesTheMembersBanners() {
        MainDistributerActivity home = openDistributorHome();
        // The banners come from the server, so the test waits for the first one before timing the
        // slider.
        assertTrue(TestApp.waitUntil(() -> TestApp.visibleTexts(home.imageSlider).contains("Earn more on every recharge")));
        assertEquals(View.VISIBLE, home.sliderCard.getVisibility());
        assertFalse(server.cleartext.contains("distibutorbanner.aspx"));
        // The slider advances every 3 seconds: first banner, then the second, then back to the
        // first, which shows that two banners cycle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("New tokens for your retailers"), TestApp.visibleTexts(home.imageSlider));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("Earn more on every recharge"), TestApp.visibleTexts(home.imageSlider));
    }

    @Test
    public void newsAndBalanceComeFromTheServer() {
        MainDistributerActivity home = openDistributorHome();
        assertTrue(TestApp.waitUntil(() -> home.newsText.getText().toString().startsWith("Server maintenance")
                && home.tokenTotalText.getText().length() > 0));
        // The news TextView is selected, which is what lets Android scroll a marquee line.
        assertTrue(home.newsText.isSelected());
        assertEquals("\u20B9 25000", home.walletBalanceText.getText().toString());
        assertEquals("12", home.tokenTotalText.getText().toString());
    }

    @Test
    public void boomMenuItemsOpenTheirScreensAndHomeClearsThem() {
        MainDistributerActivity home = openDistributorHome();
        BoomMenuButton bmb = home.findViewById(R.id.bmb_distributer);
        bmb.performClick();
        // The open menu lists six items, whose indices match the tags that boom clicks below.
        assertEquals(List.of("Home", "My Profile", "My Wallet Transaction", "Help & Support", "About Us", "Logout"), TestApp.visibleTexts(bmb));
        // A second click closes the menu again before the boom helper is used.
        bmb.performClick();

        boom(home, 2);
        assertEquals("My Wallet Transaction", shownTag(home));
        boom(home, 4);
        assertEquals("About Us", shownTag(home));
        boom(home, 0);
        // Home shows a toast, clears the back stack and restores the app title.
        assertEquals("Home", ShadowToast.getTextOfLatestToast());
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Maha eSetu", home.titleText.getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheLauncher() throws Exception {
        MainDistributerActivity home = openDistributorHome();
        boom(home, 5);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Logout!!", shadowOf(dialog).getTitle().toString());
        // Confirming the dialog ends the session: the launcher starts, the isLogged preference is
        // cleared and a logout is requested.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(home.prefs.getBoolean("isLogged", false));
        assertTrue(AppUtils.logoutRequested);
        JSONObject login = server.state.list("logins").getJSONObject(0);
        // The logout time is written on the server asynchronously, so the test waits for the first
        // login record to get it.
        assertTrue(TestApp.waitUntil(() -> login.optString("Logout_Time").length() > 0));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainDistributerActivity home = openDistributorHome();
        tap(home.servicesRecycler, "My Member");
        // The first back press only pops the opened fragment.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());

        home.onBackPressed();
        // With nothing to pop, back shows a toast; the second press within two seconds kills the
        // process.
        assertEquals("Press back again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        home.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aWrongTransactionPasswordGetsNoBalanceNoBannersNoProfile() {
        Intent intent = TestApp.login("9876500002", "sunita@123");
        // The transaction password is replaced after login but before the home is created, so
        // every call that needs it fails.
        AppUtils.transactionPassword = "0000";
        MainDistributerActivity home = Robolectric.buildActivity(MainDistributerActivity.class, intent).setup().get();
        assertTrue(TestApp.waitUntil(() -> home.sliderCard.getVisibility() == View.GONE
                && "Invalid Mobile Number or Transaction Password".equals(ShadowToast.getTextOfLatestToast())));
        // Without a valid answer the balance stays empty and the slider card is hidden.
        assertEquals("", home.walletBalanceText.getText().toString());

        boom(home, 1);
        // A progress dialog is shown first, so the test waits for the alert that replaces it.
        assertTrue(TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
        assertEquals("Invalid Mobile Number or Transaction Password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
