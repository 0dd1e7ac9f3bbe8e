package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;
import com.dralatro.mahaesetu.reports.ReportScreensTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.screens.AddMoneyFragment;
import app.screens.ReportFragment;
import app.screens.WalletTransactionFragment;

/** F24 Add Money (shortcut bar): pays the company's UPI id in a UPI app; a successful payment credits the wallet. */
public class AddMoneyTest extends ServerTest {
    @Test
    public void aSuccessfulUpiPaymentCreditsTheWallet() {
        AddMoneyFragment screen = Distributor.open("Add Money");
        MainDistributerActivity home = (MainDistributerActivity) screen.getActivity();
        // Paying needs upiId, which arrives only after the screen opens, so the test polls for it.
        assertTrue(TestApp.waitUntil(() -> !screen.upiId.isEmpty()));
        Distributor.type(screen, R.id.edt_amount_add_money, "1000");
        screen.getView().findViewById(R.id.btn_pay_add_money).performClick();

        // The activity started here is a chooser; the actual UPI intent travels inside it as
        // EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        Intent pay = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // tr is "AM" followed by generated digits, so it is matched by pattern; the amount appears
        // as typed, 1000.
        assertTrue(pay.getDataString().matches("upi://pay\\?pa=mahaesetu@hdfcbank&pn=Maha%20eSetu%20Services&tr=AM\\d+&am=1000&cu=INR&tn=Add%20Money"));
        // The reply's txnRef is set to screen.paymentRef so that the result matches the payment
        // this screen started.
        String message = Distributor.nextMessage(() -> shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=UPI7781&responseCode=00&Status=SUCCESS&txnRef=" + screen.paymentRef)));
        assertEquals("Success: Rs. 1000 added to your wallet", message);
        assertTrue(TestApp.waitUntil(() -> home.walletBalanceText.getText().toString().equals("\u20B9 26000")));

        WalletTransactionFragment own = Distributor.tap(home, "My Wallet Transaction");
        assertTrue(Distributor.shows(own, "Credit : ₹ 1000   Debit : ₹ 0\nWallet : ₹ 26000"));

        // the Add Money Report keeps the top-up's channel: Web hides it, Android shows it
        ReportFragment report = Distributor.tap(home, "Add Money Report");
        assertTrue(TestApp.waitUntil(() -> report.rows.size() == 1));
        // Applies the filter once per channel: Web expects 0 records and Android expects 1,
        // because the top-up went through this app.
        for (int channel : new int[]{R.id.rb_web, R.id.rb_android}) {
            report.openFilter();
            // Asserts that the channel group is the only one offered in this report's filter.
            assertEquals("channel", ReportScreensTest.groupsShown(report));
            ((RadioButton) report.filterDialog.findViewById(channel)).performClick();
            report.filterDialog.findViewById(R.id.btn_report_apply).performClick();
            assertTrue(TestApp.waitUntil(() -> report.recordCountText.getText().toString()
                    .equals(channel == R.id.rb_web ? "( Record's : 0 )" : "( Record's : 1 )")));
        }
        // The report row holds the reference the app generated, not the UPI7781 txnId from the
        // reply.
        assertEquals(screen.paymentRef, report.rows.get(0).txnId);
    }
}
