package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;

import org.junit.Test;

import app.screens.BankFragment;
import app.screens.DistributorFundRequestFragment;

/** F16 Fund Request and F15 My Fund Request: a request made here is listed in My Fund Request. */
public class FundRequestTest extends ServerTest {
    private BankFragment screen;

    private String submit() {
        return Distributor.nextMessage(screen.getView().findViewById(R.id.btn_submit_fund_request)::performClick);
    }

    @Test
    public void aFundRequestMadeHereIsListedInMyFundRequest() {
        screen = new BankFragment();
        FragmentActivity activity = Distributor.open(screen, "Fund Request");
        assertTrue(TestApp.waitUntil(() -> screen.bankSpinner.getCount() == 2));
        assertEquals("State Bank of India", screen.bankSpinner.getItemAtPosition(1));
        View form = screen.getView();
        screen.bankSpinner.setSelection(1);
        screen.paymentModeSpinner.setSelection(3);
        screen.walletSpinner.setSelection(1);
        Distributor.type(form, R.id.edt_amount_fund_request, "7500");
        Distributor.type(form, R.id.edt_reference_fund_request, "IMPS55501");
        Distributor.pickToday(screen.dateEdit);
        assertTrue(submit().matches("Success: Fund request FR\\d+ sent successfully"));
        assertEquals("", screen.amountEdit.getText().toString());
        assertEquals(0, screen.bankSpinner.getSelectedItemPosition());

        Distributor.show(activity, new DistributorFundRequestFragment(), "My Fund Request");
        assertTrue(Distributor.shows(activity, "( Record's : 2 )"));
        assertTrue(Distributor.texts(activity).contains("Sunita Deshmukh (DS2001)\nAmount : ₹ 7500   Status : Pending\n"
                + "From : State Bank of India\nTo : HDFC Bank (50200012345678) (Admin)\nMode : IMPS   Ref : IMPS55501"));
    }

    @Test
    public void theFormAsksForEachValueBeforeSending() {
        screen = new BankFragment();
        Distributor.open(screen, "Fund Request");
        assertTrue(TestApp.waitUntil(() -> screen.bankSpinner.getCount() == 2));
        assertEquals("Alert: Select From Bank", submit());
        screen.bankSpinner.setSelection(1);
        assertEquals("Alert: Select Payment Mode", submit());
        screen.paymentModeSpinner.setSelection(1);
        screen.walletSpinner.setSelection(1);
        screen.getView().findViewById(R.id.btn_submit_fund_request).performClick();
        assertEquals("Please Enter Amount", String.valueOf(screen.amountEdit.getError()));
    }
}
