/*
 * Registers new remitters through the registration screen and checks what the server stores. Each
 * test opens the screen with a mobile number extra, as the lookup screen passes it, and waits for
 * the state spinner to hold the six entries loaded from the server. Picking a spinner position
 * sets the activity's stateCode asynchronously, so the tests wait for that code before submitting.
 * The form's own checks come before any server call, and refusals from the server (a bad pin code,
 * an already registered mobile) come back as dialogs.
 */
package com.dralatro.mahaesetu.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.Member_Register_Money_Transfer_Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.PortalServer;

/** E3: a new remitter is registered with the state list from the server; the form's checks come first. */
@RunWith(RobolectricTestRunner.class)
public class RemitterRegistrationTest {
    private PortalServer server;

    @Before
    public void startServer() {
        server = PortalServer.start();
        TestApp.login("9876500001", "ravi@123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Member_Register_Money_Transfer_Activity open(String mobile) {
        Intent intent = new Intent().putExtra("mobile_number", mobile);
        ActivityController<Member_Register_Money_Transfer_Activity> controller =
                Robolectric.buildActivity(Member_Register_Money_Transfer_Activity.class, intent).setup();
        Member_Register_Money_Transfer_Activity activity = controller.get();
        // Six is the number of states the test expects in the loaded list. Until the adapter holds
        // all of them, a selection index could point past its end.
        assertTrue(TestApp.waitUntil(() -> activity.stateSpinner.getAdapter() != null && activity.stateSpinner.getAdapter().getCount() == 6));
        return activity;
    }

    /**
     * Fills every field except state and mobile. The pin code is the only value the tests vary, to
     * reach both the length check and the server's pin check.
     */
    private static void fill(Member_Register_Money_Transfer_Activity activity, String pin) {
        activity.firstNameInput.setText("Neha");
        activity.lastNameInput.setText("Kulkarni");
        activity.cityInput.setText("Nashik");
        activity.pinCodeInput.setText(pin);
        activity.addressInput.setText("7 College Road");
    }

    @Test
    public void newRemitterIsRegistered() {
        Member_Register_Money_Transfer_Activity activity = open("9000000009");
        assertEquals("9000000009", activity.mobileInput.getText().toString());
        // The mobile comes from the intent, and its layout is disabled so it cannot be edited.
        assertFalse(activity.mobileLayout.isEnabled());

        fill(activity, "422005");
        // Position 2 is expected to map to KA, and the wait lets the selection callback set
        // stateCode. The wait's result is not asserted, so a mismatch would only show later in the
        // stored remitter.
        activity.stateSpinner.setSelection(2);
        TestApp.waitUntil(() -> activity.stateCode.equals("KA"));
        activity.addMemberButton.performClick();
        Dialog dialog = Dmt.dialogShowing("registered successfully");
        Dmt.click(dialog.getWindow().getDecorView(), "OK");
        assertTrue(activity.isFinishing());

        JSONArray remitters = server.state.data.optJSONObject("moneyTransfer").optJSONArray("remitters");
        // The newly registered remitter is taken as the last entry in the server's remitter list.
        JSONObject remitter = remitters.optJSONObject(remitters.length() - 1);
        assertEquals("9000000009 Neha Kulkarni 7 College Road Karnataka KA 422005", String.join(" ", remitter.optString("Mobile_no"),
                remitter.optString("First_Name"), remitter.optString("Last_Name"), remitter.optString("Address"),
                remitter.optString("State_Name"), remitter.optString("State_Code"), remitter.optString("Pin_Code")));
        // Checks that the registration endpoint's name does not appear in the server's cleartext
        // record.
        assertFalse(server.cleartext.contains("moneyregistration.aspx"));
    }

    @Test
    public void aRetryAfterTheServerRefusesThePinCodeSendsTheStateNameOnce() {
        Member_Register_Money_Transfer_Activity activity = open("9000000010");
        // 022005 passes the six-digit length check but is refused by the server, and the dialog's
        // message repeats the rejected code.
        fill(activity, "022005");
        activity.stateSpinner.setSelection(4);
        TestApp.waitUntil(() -> activity.stateCode.equals("MP"));
        activity.addMemberButton.performClick();
        Dmt.click(Dmt.dialogShowing("Invalid pin code 022005").getWindow().getDecorView(), "OK");

        // Only the pin code changes on the retry. The stored state name must still be the single
        // selected name, as the test's name says.
        activity.pinCodeInput.setText("462001");
        activity.addMemberButton.performClick();
        Dmt.dialogShowing("registered successfully");
        JSONArray remitters = server.state.data.optJSONObject("moneyTransfer").optJSONArray("remitters");
        JSONObject remitter = remitters.optJSONObject(remitters.length() - 1);
        // State name and pin are joined with one space, so a repeated state name would show up in
        // this string.
        assertEquals("Madhya Pradesh 462001", remitter.optString("State_Name") + " " + remitter.optString("Pin_Code"));
    }

    @Test
    public void formChecksAndARegisteredMobileIsRefused() {
        Member_Register_Money_Transfer_Activity activity = open("9822000001");
        // On an empty form, the first name error is the one reported.
        activity.addMemberButton.performClick();
        assertEquals("Enter First Name", activity.firstNameLayout.getError().toString());
        fill(activity, "4220");
        activity.addMemberButton.performClick();
        // With the names filled, "4220" has only four digits, so the pin length check fires.
        assertEquals("Enter 6-Digit Pin Code", activity.pinCodeLayout.getError().toString());

        activity.pinCodeInput.setText("411002");
        activity.addMemberButton.performClick();
        // 9822000001 is the mobile that RemitterLookupTest finds registered, so once the form
        // checks pass the server refuses it.
        Dmt.dialogShowing("already registered");
    }
}
