/*
 * Drives the beneficiary list of a remitter under a retailer session that is logged in before each
 * test against a portal server. open passes the remitter's name and number as intent extras and
 * waits until a seeded beneficiary shows. The add helper fills the three form fields and taps
 * save. One test adds a beneficiary and sees the success dialog and the reloaded list. The other
 * feeds an empty name, a refused IFSC and an existing beneficiary, and checks that the form stays
 * open.
 */
package com.dralatro.mahaesetu.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.BeneficiaryListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PortalServer;

/** E4: a registered remitter's beneficiaries are listed, and one added shows in the list. */
@RunWith(RobolectricTestRunner.class)
public class BeneficiaryListTest {
    private PortalServer server;

    @Before
    public void startServer() {
        server = PortalServer.start();
        // The login in setup gives the activity a session to load its list with.
        TestApp.login("9876500001", "ravi@123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static BeneficiaryListActivity open() {
        // The screen takes the remitter from the customer_name and number extras.
        Intent intent = new Intent().putExtra("customer_name", "Amit Shah").putExtra("number", "9822000001");
        BeneficiaryListActivity activity = Robolectric.buildActivity(BeneficiaryListActivity.class, intent).setup().get();
        // Returning only when a seeded name is shown keeps the later assertions from reading an
        // empty list.
        assertTrue(TestApp.waitUntil(() -> Dmt.shows(activity.listLayout, "Rahul Shah")));
        return activity;
    }

    private static void add(BeneficiaryListActivity activity, String name, String account, String ifsc) {
        activity.beneficiaryNameInput.setText(name);
        activity.accountNumberInput.setText(account);
        activity.ifscCodeInput.setText(ifsc);
        activity.saveBeneficiaryButton.performClick();
    }

    @Test
    public void beneficiaryAddedShowsInTheList() {
        BeneficiaryListActivity activity = open();
        View screen = activity.findViewById(android.R.id.content);
        // The whole content view is checked here, not just listLayout.
        assertTrue(Dmt.shows(screen, "Amit Shah") && Dmt.shows(screen, "Sneha Shah") && Dmt.shows(screen, "SBIN0000456"));

        activity.addBeneficiaryButton.performClick();
        add(activity, "Kiran Rao", "112233445566", "ICIC0000104");
        // On success the dialog names the new beneficiary and the add form is hidden.
        Dialog dialog = Dmt.dialogShowing("Kiran Rao added successfully");
        assertEquals(View.GONE, activity.addBeneficiaryLayout.getVisibility());
        Dmt.click(dialog.getWindow().getDecorView(), "OK");
        // Clicking OK leads to a reload, so the test waits until the new name is in the list.
        assertTrue(TestApp.waitUntil(() -> Dmt.shows(activity.listLayout, "Kiran Rao")));
        // The new row shows its account number, and the earlier beneficiaries remain.
        assertTrue(Dmt.shows(activity.listLayout, "112233445566") && Dmt.shows(activity.listLayout, "Sneha Shah"));
    }

    @Test
    public void wrongBeneficiaryDetailsAreRefused() {
        BeneficiaryListActivity activity = open();
        activity.addBeneficiaryButton.performClick();
        add(activity, "", "112233445566", "ICIC0000104");
        // An empty name is refused on the field itself, before any dialog.
        assertEquals("Enter Beneficiary Name", activity.beneficiaryNameInput.getError().toString());

        // This code is refused with an Invalid IFSC Code dialog.
        add(activity, "Kiran Rao", "112233445566", "ICIC1000104");
        Dmt.dialogShowing("Invalid IFSC Code");
        // Details already held as a beneficiary are refused with a dialog.
        add(activity, "Sneha Shah", "30012345678", "SBIN0000456");
        Dmt.dialogShowing("already a beneficiary");
        // After refusals the add form stays visible so the user can correct it.
        assertEquals(View.VISIBLE, activity.addBeneficiaryLayout.getVisibility());
    }
}
