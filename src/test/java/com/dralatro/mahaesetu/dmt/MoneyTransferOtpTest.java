/*
 * Drives the beneficiary list screen through the OTP step and on to a transfer, checking both the
 * form layouts held in AppUtils and the state the server records. Picking a beneficiary makes the
 * server store one OTP, which the test reads from the server's data rather than from the screen.
 * Verifying that OTP reveals the details and submit layouts and hides the verify layout. The
 * transfer then either debits the member's balance and records a transfer row, or is refused with
 * the balance and the transfer list unchanged.
 */
package com.dralatro.mahaesetu.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.BeneficiaryListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.AppUtils;
import server.PortalServer;
import server.State;

/** E5 and the transfer: the OTP sent to the remitter reveals the transfer form; a wrong one is refused; a transfer debits the wallet. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferOtpTest {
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

    /** Picks the first beneficiary (Sneha Shah) and returns the OTP the server sent to the remitter. */
    private String pickFirstBeneficiary(BeneficiaryListActivity activity) {
        // The first list item must be the beneficiary the dialog then names with its account.
        // Checking the dialog confirms which beneficiary was picked before any OTP is read.
        shadowOf(activity.beneficiaryListView).performItemClick(0);
        assertTrue(Dmt.shows(activity.transferDialog.getWindow().getDecorView(), "Sneha Shah - 30012345678"));
        JSONArray otps = server.state.data.optJSONObject("moneyTransfer").optJSONArray("otps");
        // Waits for exactly one stored OTP, so the entry at index 0 is the one sent for this pick.
        // A second pick in the same test would change this count.
        assertTrue(TestApp.waitUntil(() -> otps.length() == 1));
        return otps.optJSONObject(0).optString("OTP");
    }

    private void verify(BeneficiaryListActivity activity, String otp) {
        activity.otpInput.setText(otp);
        Dmt.click(activity.transferDialog.getWindow().getDecorView(), "Verify");
    }

    private JSONObject retailer() {
        return server.state.member("RT1001");
    }

    @Test
    public void wrongOtpIsRefusedTheRightOneLetsTheTransferDebitTheWallet() {
        BeneficiaryListActivity activity = BeneficiaryListTest.open();
        String otp = pickFirstBeneficiary(activity);
        assertEquals(View.GONE, AppUtils.detailsLayout.getVisibility());

        // Sends a code that cannot equal the real one: 222222 if the server's OTP is 111111, and
        // 111111 otherwise.
        verify(activity, otp.equals("111111") ? "222222" : "111111");
        Dmt.dialogShowing("Invalid OTP");
        // A refused OTP must leave the transfer details hidden.
        assertEquals(View.GONE, AppUtils.detailsLayout.getVisibility());

        verify(activity, otp);
        // The details appear only after the server accepts the code, so the test waits for them
        // before checking the other two layouts.
        assertTrue(TestApp.waitUntil(() -> AppUtils.detailsLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, AppUtils.submitLayout.getVisibility());
        assertEquals(View.GONE, AppUtils.verifyLayout.getVisibility());

        activity.amountInput.setText("1500");
        Dmt.click(activity.transferDialog.getWindow().getDecorView(), "Transfer");
        Dialog dialog = Dmt.dialogShowing("Rs. 1500 transferred to Sneha Shah");
        // The balance starts at 5000, as the refusal test's unchanged balance shows, so a transfer
        // of 1500 leaves 3500. The comparison uses a zero delta.
        assertEquals(3500, State.balance(retailer()), 0);
        JSONObject transfer = server.state.list("transfers").optJSONObject(0);
        // The first recorded transfer is joined into one space-separated line, so a single
        // assertion covers member, remitter, beneficiary, account, IFSC, amount and status.
        assertEquals("RT1001 9822000001 Sneha Shah 30012345678 SBIN0000456 1500 Success", String.join(" ",
                transfer.optString("Member_Id"), transfer.optString("Remitter"), transfer.optString("Beneficiary"),
                transfer.optString("Account"), transfer.optString("IFSC"), transfer.optString("Amount"), transfer.optString("Status")));
        Dmt.click(dialog.getWindow().getDecorView(), "OK");
        // Confirming the success dialog closes the beneficiary screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void transferAboveTheBalanceIsRefused() {
        BeneficiaryListActivity activity = BeneficiaryListTest.open();
        verify(activity, pickFirstBeneficiary(activity));
        assertTrue(TestApp.waitUntil(() -> AppUtils.submitLayout.getVisibility() == View.VISIBLE));

        // 5000.50 exceeds the 5000 balance only by its fractional part, so this checks that the
        // fraction counts in the refusal.
        activity.amountInput.setText("5000.50");
        Dmt.click(activity.transferDialog.getWindow().getDecorView(), "Transfer");
        Dmt.dialogShowing("Insufficient balance");
        // A refused transfer must leave both the balance and the transfer list untouched.
        assertEquals(5000, State.balance(retailer()), 0);
        assertEquals(0, server.state.list("transfers").length());
    }
}
