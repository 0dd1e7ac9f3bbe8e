/*
 * Tests MainActivity as the retailer home: grid and shortcut bar, where the dashboard layout
 * places them, the drawer and its colours, balance refresh, quick recharge and logout. startServer
 * starts a PortalServer and fills the AppUtils session fields directly, so home() can build
 * MainActivity without logging in. Tests that need the server-side login call TestApp.login first.
 * home waits until both adapters exist, the wallet text is filled and Support is visible. Clicks
 * go through tap for list items and clickDrawerItem for drawer rows.
 */
package com.dralatro.mahaesetu.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.FirstActivity;
import com.dralatro.mahaesetu.activity.GPSActivity;
import com.dralatro.mahaesetu.activity.HistoryActivity;
import com.dralatro.mahaesetu.activity.MainActivity;
import com.dralatro.mahaesetu.activity.Movie_Select_LocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.AppUtils;
import app.models.GridItem;
import app.screens.ChangePassFragment;
import app.screens.DashboardFragment;
import server.PortalServer;

/** The retailer home (jobs B1-B5): grid, shortcuts, drawer, quick recharge, balance, logout. */
@RunWith(RobolectricTestRunner.class)
public class RetailerHomeTest {
    private PortalServer server;

    @Before
    public void startServer() {
        server = PortalServer.start();
        // the session the login of retailer 9876500001 leaves
        AppUtils.memberId = "RT1001";
        AppUtils.memberName = "Ravi Patil";
        AppUtils.email = "ravi.patil@mail.example";
        AppUtils.mobileNumber = "9876500001";
        // transactionPassword is sent with balance and recharge calls; tests replace it with 9999
        // to have them refused.
        AppUtils.transactionPassword = "1234";
        AppUtils.memberRole = "Retailer";
        // Layout 1 places the lists in the first grid and bar;
        // dashboardLayoutChoosesWhereTheListsGo switches it to 5.
        AppUtils.dashboardLayout = "1";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity home() {
        return home(new Intent());
    }

    private MainActivity home(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        DashboardFragment dashboard = activity.dashboardFragment;
        // All four must hold before a test reads the screen, since the lists, the balance and the
        // shortcuts arrive separately.
        assertTrue(TestApp.waitUntil(() -> dashboard.adapter != null && dashboard.shortcutAdapter != null
                && activity.walletBalanceText.getText().length() > 0 && texts(activity).contains("Support")));
        return activity;
    }

    private static List<String> texts(MainActivity activity) {
        return TestApp.visibleTexts(activity.findViewById(android.R.id.content));
    }

    @Test
    public void loggedInRetailerSeesBalanceServicesAndShortcutsFromServer() {
        // Member id and transaction password are blanked, so what the screen shows has to come
        // from this login.
        AppUtils.memberId = "";
        AppUtils.transactionPassword = "";
        MainActivity activity = home(TestApp.login("9876500001", "ravi@123"));
        List<String> texts = texts(activity);
        assertTrue(texts.contains("₹ 5000"));
        assertTrue(texts.containsAll(List.of("Mobile Recharge", "FASTag", "Support", "Reports", "Location")));
        // Train and Data Card must not appear among the visible texts.
        assertFalse(texts.contains("Train"));
        assertFalse(texts.contains("Data Card"));
        // layout 1: the services in the first grid, the shortcuts in the first bar
        assertEquals(activity.dashboardFragment.adapter, activity.dashboardFragment.firstServiceRecycler.getAdapter());
        assertEquals(activity.dashboardFragment.shortcutAdapter, activity.dashboardFragment.firstShortcutRecycler.getAdapter());
    }

    @Test
    public void eachServiceOpensItsScreenAndBackReturnsToTheGrid() {
        MainActivity activity = home();
        List<String> names = new ArrayList<>();
        // Names are copied before any tap, so the loop does not read items while the list is
        // fetched again after each return.
        for (GridItem item : activity.dashboardFragment.items) {
            names.add(item.name);
        }
        for (String name : names) {
            assertTrue(TestApp.waitUntil(() -> texts(activity).contains(name)));
            tap(activity.dashboardFragment.firstServiceRecycler, name);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // A null Intent means the item opened a fragment in place. It must be visible and
            // titled with its name, and Back must restore the home title after 300 ms of looper
            // time. Items that start an activity are not checked here.
            if (started == null) {
                assertTrue(name, activity.getSupportFragmentManager().findFragmentByTag(name).isVisible());
                assertEquals(name, activity.titleText.getText().toString());
                activity.onBackPressed();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                assertEquals("Maha eSetu", activity.titleText.getText().toString());
            }
        }
        // Movies, Location and Reports start activities, checked by class name.
        tap(activity.dashboardFragment.firstServiceRecycler, "Movies");
        assertEquals(Movie_Select_LocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.dashboardFragment.firstShortcutRecycler, "Location");
        assertEquals(GPSActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.dashboardFragment.firstShortcutRecycler, "Reports");
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickDrawerItem(activity, "Change Password");
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Change Password") instanceof ChangePassFragment);
    }

    /** Lets the drawer's slide run to its end (the frame drawing it moves it on). */
    private static void slideDrawer(MainActivity activity) {
        // A second of looper time runs the drawer's animation time; computeScroll is then called
        // by hand to apply the scroll, and the last idle runs what it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickDrawerItem(MainActivity activity, String name) {
        for (int i = 0; i < activity.navItems.getChildCount(); i++) {
            // Every child of navItems is cast to TextView, so the drawer list must hold only text
            // rows. Every row with a matching name is clicked, not just the first.
            TextView item = (TextView) activity.navItems.getChildAt(i);
            if (item.getText().toString().equals(name)) {
                item.performClick();
                slideDrawer(activity);
            }
        }
    }

    /** Taps the item of a grid or bar that shows this name, once the list (fetched again on each return) shows it. */
    private static void tap(RecyclerView recycler, String name) {
        // Clicks the first laid-out child whose text tree contains the name. A child that is not
        // laid out is never searched, and AssertionError is thrown if no child matches.
        TestApp.waitUntil(() -> TestApp.visibleTexts(recycler).contains(name));
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View item = recycler.getChildAt(i);
            if (TestApp.visibleTexts(item).contains(name)) {
                item.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    @Test
    public void dashboardLayoutChoosesWhereTheListsGo() {
        // Layout 5 puts both lists in the fifth grid and bar, leaves the first grid without an
        // adapter and hides the first dashboard layout.
        AppUtils.dashboardLayout = "5";
        MainActivity activity = home();
        DashboardFragment dashboard = activity.dashboardFragment;
        assertEquals(dashboard.adapter, dashboard.fifthServiceRecycler.getAdapter());
        assertEquals(dashboard.shortcutAdapter, dashboard.fifthShortcutRecycler.getAdapter());
        assertNull(dashboard.firstServiceRecycler.getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.lay_dashboard_1).getVisibility());
        assertTrue(texts(activity).containsAll(List.of("Money Transfer", "Reports")));
    }

    @Test
    public void drawerShowsTheMemberInTheNavigationDesignColours() throws Exception {
        Intent login = TestApp.login("9876500001", "ravi@123");
        // The home is built only after the login has set navigationStatus to True.
        assertTrue(TestApp.waitUntil(() -> AppUtils.navigationStatus.equals("True")));
        MainActivity activity = home(login);
        // The member's email is not visible until the drawer opens.
        assertFalse(texts(activity).contains("ravi.patil@mail.example"));
        activity.findViewById(R.id.txt_menu_main).performClick();
        slideDrawer(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(texts(activity).containsAll(List.of("Ravi Patil", "ravi.patil@mail.example", "Home", "Reports", "Change Password", "Logout")));

        // Expected colours are parsed from the same design JSON the server holds, so the test does
        // not fix their values.
        JSONObject design = server.state.data.getJSONObject("login").getJSONObject("design").getJSONObject("navigationview");
        // The nav background must be a ColorDrawable, or the cast fails.
        assertEquals(Color.parseColor(design.getString("Navigation_View_mainbg_1")), ((ColorDrawable) activity.navView.getBackground()).getColor());
        assertEquals(Color.parseColor(design.getString("Navigation_View_name_textColor")), activity.navNameText.getCurrentTextColor());
        assertEquals(Color.parseColor(design.getString("Navigation_View_email_textColor")), activity.navEmailText.getCurrentTextColor());
        assertEquals(Color.parseColor(design.getString("Navigation_View_item_textcolor")), ((TextView) activity.navItems.getChildAt(0)).getCurrentTextColor());

        clickDrawerItem(activity, "Home");
        // Choosing Home closes the drawer.
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void balanceIsReadAgainAfterAPaymentAndRefusedOnAWrongPin() {
        MainActivity activity = home();
        // 750 is debited on the server, so 5000 - 750 = 4250 must show after refreshAfterPayment
        // reads the balance again.
        server.state.debit(server.state.member("RT1001"), 750, "Bill payment");
        AppUtils.refreshAfterPayment(activity);
        assertTrue(TestApp.waitUntil(() -> activity.walletBalanceText.getText().toString().equals("₹ 4250")));

        // With a wrong pin the balance read is refused, and the refusal message appears as a
        // toast.
        AppUtils.transactionPassword = "9999";
        AppUtils.loadBalance(activity);
        assertTrue(TestApp.waitUntil(() -> "Invalid Member or Transaction Password".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void quickRechargeChecksItsFieldsThenRechargesAndRefreshesTheBalance() {
        MainActivity activity = home();
        DashboardFragment dashboard = activity.dashboardFragment;
        // Five digits fail the number check, 0 fails the amount check and 6000 is over the 5000
        // wallet, each checked before the valid case.
        dashboard.quickMobileInput.setText("98765");
        dashboard.quickAmountInput.setText("199");
        dashboard.quickRechargeButton.performClick();
        assertEquals("Invalid Number", dashboard.quickMobileInput.getError().toString());
        dashboard.quickMobileInput.setText("9876512345");
        dashboard.quickAmountInput.setText("0");
        dashboard.quickRechargeButton.performClick();
        assertEquals("Invalid Amount", dashboard.quickAmountInput.getError().toString());

        dashboard.quickAmountInput.setText("6000");
        dashboard.quickRechargeButton.performClick();
        assertTrue(TestApp.waitUntil(() -> dialogMessage().equals("Insufficient Balance")));

        dashboard.quickAmountInput.setText("199");
        dashboard.quickRechargeButton.performClick();
        // 5000 - 199 = 4801, the balance shown once the recharge succeeds and the home reads it
        // again.
        assertTrue(TestApp.waitUntil(() -> activity.walletBalanceText.getText().toString().equals("₹ 4801")));
        assertTrue(dialogMessage().contains("successful"));
        assertFalse(server.cleartext.contains("recharge.aspx"));
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns an empty string instead of null, so callers can use equals and contains without
        // a null check.
        return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void logoutAsksThenReturnsToTheLoginScreen() {
        MainActivity activity = home(TestApp.login("9876500001", "ravi@123"));
        // Logout first shows a dialog titled Logout!!, and its positive button confirms.
        activity.findViewById(R.id.txt_nav_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Logout!!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The next Intent carries FLAG_ACTIVITY_CLEAR_TASK, and the stored isLogged key is
        // removed.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(activity.getSharedPreferences(AppUtils.PREFS_NAME, 0).contains("isLogged"));
        JSONArray logins = server.state.list("logins");
        // The newest login record gets a Logout_Time, which is filled later, so the test waits for
        // it.
        JSONObject login = logins.optJSONObject(logins.length() - 1);
        assertTrue(TestApp.waitUntil(() -> !login.optString("Logout_Time").isEmpty()));

        FirstActivity launcher = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
        // The launcher shows the login form after its splash delay, run here by moving the looper
        // clock SPLASH_MILLIS forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstActivity.SPLASH_MILLIS));
        assertTrue(TestApp.visibleTexts(launcher.findViewById(android.R.id.content)).contains("Member Login"));
    }
}
