/*
 * Exercises the recharge screens reached from the retailer home: mobile recharge, plan browsing,
 * DTH payment, the plan tab loaders and the recharge status form. setUp starts a PortalServer,
 * clears AppUtils.savedAmount, logs in through TestApp.login and builds MainActivity from the
 * Intent that call returns. Widgets are found by walking the content view for a TextView with
 * exactly the given text (find) and clicked through their nearest clickable ancestor or list row
 * (tap). until polls while advancing the main looper's clock. Results are checked against server
 * state: the member's wallet and the recharges list.
 */
package com.dralatro.mahaesetu.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.BrowsePlanActivity;
import com.dralatro.mahaesetu.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.dialogs.AppUtils;
import app.screens.DthRechargeFragment;
import app.screens.RechargeContainerFragment;
import app.screens.MobileRechargeFragment;
import app.screens.RechargeScreen;
import app.screens.RechargeStatusFragment;
import server.PortalServer;

/** Mobile recharge (C1), Browse plans (C2), DTH (C3) from the retailer home, and recharge status (C5). */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private PortalServer server;
    /**
     * The home activity built in setUp; content() and open() read from the activity this
     * controller holds.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = PortalServer.start();
        // savedAmount is a static field, so it is reset before each test to keep a value from an
        // earlier test out of the forms.
        AppUtils.savedAmount = "";
        Intent home = TestApp.login("9876500001", "ravi@123");
        controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        // The tests tap these two tiles, so both labels must be present in the content view before
        // any test starts.
        assertTrue(until(() -> find(content(), "Mobile Recharge") != null && find(content(), "DTH Recharge") != null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View content() {
        return controller.get().findViewById(android.R.id.content);
    }

    /** Taps the retailer home's grid item and returns the service's fragment once it shows. */
    private Fragment open(String service) {
        // The fragment is looked up by the service name as its tag, and is returned only once it
        // has a view, so callers can touch its widgets at once.
        tap(content(), service);
        FragmentManager manager = controller.get().getSupportFragmentManager();
        assertTrue(until(() -> manager.findFragmentByTag(service) != null && manager.findFragmentByTag(service).getView() != null));
        return manager.findFragmentByTag(service);
    }

    private MobileRechargeFragment mobileForm() {
        // Mobile Recharge opens a container fragment; the form is its inner rechargeFragment,
        // whose view can arrive later than the host's.
        RechargeContainerFragment host = (RechargeContainerFragment) open("Mobile Recharge");
        until(() -> host.rechargeFragment.getView() != null);
        return host.rechargeFragment;
    }

    /** Waits for the condition while the main looper's clock runs on (layout passes and delays happen). */
    private static boolean until(BooleanSupplier condition) {
        return TestApp.waitUntil(() -> {
            // Each poll moves the looper clock 20 ms forward, so a one-second delay needs about
            // fifty polls before the condition can turn true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps Recharge a second after the last tap (quicker taps are ignored). */
    private static void recharge(MobileRechargeFragment form) {
        // The clock moves a full second before every click, so two recharge calls in one test each
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        form.rechargeButton.performClick();
    }

    private double wallet() {
        // optDouble gives NaN when Wallet is absent, which fails every delta comparison that uses
        // this value.
        return server.state.member("RT1001").optDouble("Wallet");
    }

    private static String latestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert has been created yet. Otherwise it returns the message of the
        // most recent alert, even if that alert has been dismissed.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    private static boolean dialogSays(String text) {
        String message = latestDialog();
        return message != null && message.contains(text);
    }

    /** Clicks the list row (or view) that shows the text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs until it reaches a view with a click listener, a direct child of a RecyclerView
        // (a row) or the top of the tree. If find returned null, getParent throws
        // NullPointerException.
        while (!(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View root, String text) {
        // Searches depth-first with children in order, and the first exact whole-text match wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tenDigitNumberFillsOperatorAndCircleAndRechargeDebitsWallet() {
        MobileRechargeFragment form = mobileForm();
        // A ten-digit number leads to the operator and circle lookup, so the test waits for the
        // operator text instead of asserting at once.
        form.numberField.setText("9876543210");
        assertTrue(until(() -> form.operatorView.getText().toString().equals("Airtel")));
        assertEquals("Maharashtra & Goa (except Mumbai)", form.circleView.getText().toString());

        form.amountField.setText("149");
        recharge(form);
        assertTrue(until(() -> dialogSays("successful")));
        // The wallet starts at 5000; 5000 - 149 = 4851, the figure the home balance text must then
        // show.
        assertEquals(5000 - 149, wallet(), 0.001);
        assertTrue(until(() -> controller.get().walletBalanceText.getText().toString().equals("\u20B9 4851")));
        // After success the number field is cleared, while the server's record keeps the number.
        assertEquals("", form.numberField.getText().toString());
        assertEquals("9876543210", server.state.list("recharges").optJSONObject(0).optString("Mobile"));
    }

    @Test
    public void planPickedInBrowsePlansFillsTheAmount() {
        MobileRechargeFragment form = mobileForm();
        // Operator and circle are picked by hand here; their pick lists appear in the activity's
        // content view, so find searches from root.
        form.operatorView.performClick();
        View root = content();
        assertTrue(until(() -> find(root, "Select Operator") != null && find(root, "Airtel") != null));
        tap(root, "Airtel");
        form.circleView.performClick();
        assertTrue(until(() -> find(root, "Delhi") != null));
        tap(root, "Delhi");
        assertEquals("Airtel", form.operatorView.getText().toString());

        form.planView.performClick();
        // The plan screen is not launched automatically; the test builds it from the Intent that
        // the form started.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        BrowsePlanActivity plans = Robolectric.buildActivity(BrowsePlanActivity.class, intent).setup().get();
        View planRoot = plans.findViewById(android.R.id.content);
        // Selects tab index 4, whose plans include the 50 tapped next.
        plans.tabLayout.getTabAt(4).select();
        assertTrue(until(() -> find(planRoot, "\u20B9 50") != null));
        tap(planRoot, "\u20B9 50");
        // Tapping a plan finishes the plan screen.
        assertTrue(plans.isFinishing());

        // The chosen amount is expected in the form only after the home has been paused and
        // resumed.
        controller.pause().resume();
        assertEquals("50", form.amountField.getText().toString());
    }

    @Test
    public void wrongInputsGetTheMessagesAndRefusals() {
        MobileRechargeFragment form = mobileForm();
        // With all fields empty, asking for plans is refused with a dialog.
        form.planView.performClick();
        assertEquals("Enter Mobile Number, Operator, Circle", latestDialog());
        // One Recharge tap on the empty form sets all four errors at once.
        recharge(form);
        assertEquals("Invalid Number", form.numberLayout.getError().toString());
        assertEquals("Invalid Amount", form.amountLayout.getError().toString());
        assertEquals("Select Operator", form.operatorView.getError().toString());
        assertEquals("Select Circle", form.circleView.getError().toString());

        form.numberField.setText("9820012345");
        assertTrue(until(() -> form.operatorView.getText().toString().equals("Vodafone")));
        // 6000 is more than the 5000 wallet, so the recharge is refused with Insufficient Balance.
        form.amountField.setText("6000");
        recharge(form);
        assertTrue(until(() -> dialogSays("Insufficient Balance")));

        // a digit deleted after the lookup leaves no number to recharge, not the earlier one
        form.numberField.setText("982001234");
        form.amountField.setText("10");
        recharge(form);
        // String.valueOf turns a null error into "null", so a missing error fails as a mismatch
        // instead of a NullPointerException.
        assertEquals("Invalid Number", String.valueOf(form.numberLayout.getError()));
        form.numberField.setText("9820012345");
        assertTrue(until(() -> form.operatorView.getText().toString().equals("Vodafone")));

        // With a wrong transaction password the recharge is refused. The wallet stays at 5000, and
        // the amount field keeps 10, unlike after a success.
        AppUtils.transactionPassword = "9999";
        form.amountField.setText("10");
        recharge(form);
        assertTrue(until(() -> dialogSays("Invalid Transaction Password")));
        assertEquals(5000, wallet(), 0.001);
        assertEquals("10", form.amountField.getText().toString());
    }

    @Test
    public void dthFindsTheCustomerAndPays() {
        // DTH Recharge opens a RechargeScreen whose inner dthFragment holds the form.
        RechargeScreen host = (RechargeScreen) open("DTH Recharge");
        until(() -> host.dthFragment.getView() != null);
        DthRechargeFragment dth = host.dthFragment;
        View root = content();

        // Proceed is refused in steps: with no provider by a dialog, then with no card by a field
        // error, then with an unknown card by Customer not found while Pay stays hidden.
        dth.proceedButton.performClick();
        assertEquals("Select Provider", latestDialog());
        dth.providerView.performClick();
        until(() -> find(root, "Tata Sky") != null);
        tap(root, "Tata Sky");
        dth.proceedButton.performClick();
        assertEquals("Please Enter Consumer ID / Card No.", dth.cardNumberLayout.getError().toString());

        dth.cardNumberEdit.setText("9999999999");
        dth.proceedButton.performClick();
        assertTrue(until(() -> dialogSays("Customer not found")));
        assertEquals(View.GONE, dth.payButton.getVisibility());

        dth.cardNumberEdit.setText("1122334455");
        dth.proceedButton.performClick();
        // A known card makes Pay visible and fills the customer name; Pay with no amount then sets
        // the amount error.
        assertTrue(until(() -> dth.payButton.getVisibility() == View.VISIBLE));
        assertEquals("Anil Deshmukh", dth.customerNameEdit.getText().toString());
        dth.payButton.performClick();
        assertEquals("Please Enter Amount", dth.amountLayout.getError().toString());

        dth.amountEdit.setText("299");
        dth.payButton.performClick();
        assertTrue(until(() -> dialogSays("successful")));
        // 5000 - 299 = 4701 is left in the wallet after the DTH payment.
        assertEquals(5000 - 299, wallet(), 0.001);
        assertEquals("Tata Sky", server.state.list("recharges").optJSONObject(0).optString("Operator"));
        // server.cleartext must hold no recharge.aspx entry after this payment.
        assertFalse(server.cleartext.contains("recharge.aspx"));
    }

    @Test
    public void planTabsCloseTheirLoaderWhenThePlansAreRefused() {
        // the plan server refuses an operator code it does not serve ("Invalid Operator")
        Intent intent = new Intent(controller.get(), BrowsePlanActivity.class).putExtra("operator_name", "Other")
                .putExtra("operator_code", "XX").putExtra("circle_code", "5");
        // Loader dialogs are tracked tab by tab, and the name of every tab whose loader stays
        // showing goes into stuck.
        BrowsePlanActivity plans = Robolectric.buildActivity(BrowsePlanActivity.class, intent).setup().get();
        java.util.List<String> stuck = new java.util.ArrayList<>();
        // The first tab loads during setup, so its loader is already the latest dialog.
        android.app.Dialog first = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!until(() -> !first.isShowing())) {
            stuck.add(BrowsePlanActivity.categories[0]);
        }
        for (int tab = 1; tab < BrowsePlanActivity.categories.length; tab++) {
            android.app.Dialog previous = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            plans.tabLayout.getTabAt(tab).select();
            // Selecting a tab must create a new dialog; comparing it with the previous latest
            // dialog tells the new loader apart from the last tab's.
            assertTrue(until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != previous));
            android.app.Dialog loader = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (!until(() -> !loader.isShowing())) {
                stuck.add(BrowsePlanActivity.categories[tab]);
            }
        }
        // Comparing with [] makes a failure print the name of every tab whose loader never closed.
        assertEquals("[]", stuck.toString());
    }

    @Test
    public void rechargeStatusShowsTheMembersRecharge() {
        MobileRechargeFragment form = mobileForm();
        form.numberField.setText("9876543210");
        // operatorSelected becomes true once the number lookup has filled the operator.
        until(() -> form.operatorSelected);
        form.amountField.setText("20");
        recharge(form);
        until(() -> dialogSays("successful"));
        // The real transaction id is read from the server's first recharge record and typed in
        // later.
        String txnId = server.state.list("recharges").optJSONObject(0).optString("Txn_Id");

        // No screen of the app opens the status form: it is shown in a plain activity.
        AppCompatActivity plain = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RechargeStatusFragment status = new RechargeStatusFragment();
        // commitNow attaches the fragment at once, so its views exist for the next lines.
        plain.getSupportFragmentManager().beginTransaction().add(android.R.id.content, status).commitNow();
        // An id the server has no record of gives Transaction not found first.
        status.txnIdEdit.setText("RC9");
        status.getView().findViewById(com.dralatro.mahaesetu.R.id.btn_send).performClick();
        assertTrue(until(() -> dialogSays("Transaction not found")));
        status.txnIdEdit.setText(txnId);
        status.getView().findViewById(com.dralatro.mahaesetu.R.id.btn_send).performClick();
        // With the real id, the message names the operator, the amount and the number, and the
        // result layout replaces the form.
        assertTrue(until(() -> dialogSays("Airtel recharge of Rs 20 to 9876543210")));
        assertEquals(View.VISIBLE, status.resultLayout.getVisibility());
        assertEquals(View.GONE, status.formLayout.getVisibility());
        assertFalse(server.cleartext.contains("rechargestatus.aspx"));
    }
}
