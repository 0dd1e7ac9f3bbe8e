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
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.FirstActivity;
import com.dralatro.mahaesetu.activity.GPSActivity;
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

import java.time.Duration;
import java.util.List;

import app.dialogs.AppUtils;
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
        AppUtils.transactionPassword = "1234";
        AppUtils.memberRole = "Retailer";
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
        assertTrue(TestApp.waitUntil(() -> dashboard.adapter != null && dashboard.shortcutAdapter != null
                && activity.walletBalanceText.getText().length() > 0 && texts(activity).contains("Support")));
        return activity;
    }

    private static List<String> texts(MainActivity activity) {
        return TestApp.visibleTexts(activity.findViewById(android.R.id.content));
    }

    @Test
    public void loggedInRetailerSeesBalanceServicesAndShortcutsFromServer() {
        AppUtils.memberId = "";
        AppUtils.transactionPassword = "";
        MainActivity activity = home(TestApp.login("9876500001", "ravi@123"));
        List<String> texts = texts(activity);
        assertTrue(texts.contains("₹ 5000"));
        assertTrue(texts.containsAll(List.of("Mobile Recharge", "FASTag", "Support", "Reports", "Location")));
        assertFalse(texts.contains("Train"));
        assertFalse(texts.contains("Data Card"));
        // layout 1: the services in the first grid, the shortcuts in the first bar
        assertEquals(activity.dashboardFragment.adapter, activity.dashboardFragment.firstRecyclerView.getAdapter());
        assertEquals(activity.dashboardFragment.shortcutAdapter, activity.dashboardFragment.firstLayoutRecycler.getAdapter());
    }

    @Test
    public void gridAndShortcutsOpenTheirScreens() {
        MainActivity activity = home();
        tap(activity.dashboardFragment.firstRecyclerView, "Movies");
        assertEquals(Movie_Select_LocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.dashboardFragment.firstLayoutRecycler, "Location");
        assertEquals(GPSActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the item of a grid or bar that shows this name. */
    private static void tap(RecyclerView recycler, String name) {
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
        AppUtils.dashboardLayout = "5";
        MainActivity activity = home();
        DashboardFragment dashboard = activity.dashboardFragment;
        assertEquals(dashboard.adapter, dashboard.fifthRecyclerView.getAdapter());
        assertEquals(dashboard.shortcutAdapter, dashboard.fifthLayoutRecycler.getAdapter());
        assertNull(dashboard.firstRecyclerView.getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.lay_dashboard_1).getVisibility());
        assertTrue(texts(activity).containsAll(List.of("Money Transfer", "Reports")));
    }

    @Test
    public void drawerShowsMemberAndItemsInTheDesignColours() {
        AppUtils.navigationStatus = "True";
        AppUtils.navigationNameTextColor = "#C62828";
        AppUtils.navigationItemBgColor = "#FFF3E0";
        try {
            MainActivity activity = home();
            assertFalse(texts(activity).contains("ravi.patil@mail.example"));
            activity.findViewById(R.id.txt_menu_main).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.drawerLayout.computeScroll(); // the frame that draws the drawer's slide
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
            assertTrue(texts(activity).containsAll(List.of("ravi.patil@mail.example", "Home", "Reports", "Change Password", "Logout")));
            assertEquals(Color.parseColor("#C62828"), activity.navNameText.getCurrentTextColor());
        } finally {
            AppUtils.navigationStatus = "";
            AppUtils.navigationNameTextColor = "";
            AppUtils.navigationItemBgColor = "";
        }
    }

    @Test
    public void balanceIsReadAgainAfterAPaymentAndRefusedOnAWrongPin() {
        MainActivity activity = home();
        server.state.debit(server.state.member("RT1001"), 750, "Bill payment");
        AppUtils.refreshAfterPayment(activity);
        assertTrue(TestApp.waitUntil(() -> activity.walletBalanceText.getText().toString().equals("₹ 4250")));

        AppUtils.transactionPassword = "9999";
        AppUtils.loadBalance(activity);
        assertTrue(TestApp.waitUntil(() -> "Invalid Member or Transaction Password".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void quickRechargeChecksItsFieldsThenRechargesAndRefreshesTheBalance() {
        MainActivity activity = home();
        DashboardFragment dashboard = activity.dashboardFragment;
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
        assertTrue(TestApp.waitUntil(() -> activity.walletBalanceText.getText().toString().equals("₹ 4801")));
        assertTrue(dialogMessage().contains("successful"));
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void logoutAsksThenReturnsToTheLauncher() {
        MainActivity activity = home();
        activity.getSharedPreferences(AppUtils.PREFS_NAME, 0).edit().putBoolean("isLogged", true).apply();
        activity.findViewById(R.id.txt_nav_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Logout!!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(activity.getSharedPreferences(AppUtils.PREFS_NAME, 0).contains("isLogged"));
        assertTrue(AppUtils.logoutRequested);
    }
}
