/*
 * Walks from the retailer home's Money Transfer shortcut to the remitter search screen and checks
 * the three outcomes of a typed mobile number. A number shorter than ten digits gets an error on
 * the input. An unregistered number shows a "Not Registered" dialog whose Register button starts
 * registration with the number as an extra. A registered number shows the remitter's name, and
 * Continue starts the beneficiary list with that name and number. Each started activity is read
 * from the shadow's queue of started intents rather than run.
 */
package com.dralatro.mahaesetu.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.BeneficiaryListActivity;
import com.dralatro.mahaesetu.activity.MainActivity;
import com.dralatro.mahaesetu.activity.Member_Register_Money_Transfer_Activity;
import com.dralatro.mahaesetu.activity.MoneyTransferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PortalServer;

/** E1, from the retailer home: the remitter's mobile is looked up; an unknown one leads to registration, a registered one to its beneficiaries. */
@RunWith(RobolectricTestRunner.class)
public class RemitterLookupTest {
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
    public void unknownMobileLeadsToRegistrationRegisteredOneToItsBeneficiaries() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, TestApp.login("9876500001", "ravi@123")).setup().get();
        RecyclerView shortcuts = home.dashboardFragment.firstShortcutRecycler;
        // The shortcuts load asynchronously, so the test waits for the label before scanning the
        // recycler's children. Every child showing the label is clicked.
        assertTrue(TestApp.waitUntil(() -> Dmt.shows(shortcuts, "Money Transfer")));
        for (int i = 0; i < shortcuts.getChildCount(); i++) {
            if (Dmt.shows(shortcuts.getChildAt(i), "Money Transfer")) {
                shortcuts.getChildAt(i).performClick();
            }
        }
        // The intent the home screen started is reused to build the money transfer screen, so that
        // screen receives whatever extras the shortcut passed.
        Intent open = shadowOf(home).getNextStartedActivity();
        MoneyTransferActivity activity = Robolectric.buildActivity(MoneyTransferActivity.class, open).setup().get();

        activity.mobileNumberInput.setText("98220");
        activity.searchButton.performClick();
        // Five digits fail the ten-digit check, which is reported as the input's error text.
        assertEquals("Enter 10-Digit Mobile Number", activity.mobileNumberInput.getError().toString());

        activity.mobileNumberInput.setText("9000000009");
        activity.searchButton.performClick();
        Dialog dialog = Dmt.dialogShowing("Not Registered");
        Dmt.click(dialog.getWindow().getDecorView(), "Register");
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(Member_Register_Money_Transfer_Activity.class.getName(), register.getComponent().getClassName());
        // The typed number reaches registration under the mobile_number key, the same key
        // RemitterRegistrationTest uses to prefill the mobile.
        assertEquals("9000000009", register.getStringExtra("mobile_number"));

        activity.mobileNumberInput.setText("9822000001");
        activity.searchButton.performClick();
        dialog = Dmt.dialogShowing("Amit Shah");
        Dmt.click(dialog.getWindow().getDecorView(), "Continue");
        Intent beneficiaries = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeneficiaryListActivity.class.getName(), beneficiaries.getComponent().getClassName());
        assertEquals("Amit Shah", beneficiaries.getStringExtra("customer_name"));
        assertEquals("9822000001", beneficiaries.getStringExtra("number"));
        // After Continue, the search field is cleared for the next lookup.
        assertEquals("", activity.mobileNumberInput.getText().toString());
    }
}
