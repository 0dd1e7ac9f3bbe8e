package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.R;

import org.junit.Test;

import app.screens.FundTransferFragment;
import app.screens.MemberWalletTransactionFragment;
import app.screens.WalletTransactionFragment;

/** F19 Fund Transfer: moves wallet balance to a member; both wallets show it. */
public class FundTransferTest extends ServerTest {
    private FundTransferFragment screen;

    private String transfer(String member, String amount) {
        View form = screen.getView();
        Distributor.type(form, R.id.edt_member_fund_transfer, member);
        Distributor.type(form, R.id.edt_amount_fund_transfer, amount);
        return Distributor.nextMessage(form.findViewById(R.id.btn_fund_transfer)::performClick);
    }

    @Test
    public void aTransferChangesBothBalances() {
        screen = new FundTransferFragment();
        FragmentActivity activity = Distributor.open(screen, "Fund Transfer");
        assertEquals("Success: Rs. 500 transferred to Amit Jadhav. Your balance : Rs. 24500", transfer("RT1002", "500"));
        assertEquals("", screen.amountEdit.getText().toString());

        Distributor.show(activity, new WalletTransactionFragment(), "My Wallet Transaction");
        assertTrue(Distributor.shows(activity, "Sunita Deshmukh (DS2001)\nCredit : ₹ 0   Debit : ₹ 500\nWallet : ₹ 24500"));
        Distributor.show(activity, new MemberWalletTransactionFragment(), "Member Wallet Transaction");
        assertTrue(Distributor.shows(activity, "Amit Jadhav (RT1002)\nCredit : ₹ 500   Debit : ₹ 0\nWallet : ₹ 1700"));
    }

    @Test
    public void aTransferIsRefusedAboveTheBalanceOrToAnotherMember() {
        screen = new FundTransferFragment();
        Distributor.open(screen, "Fund Transfer");
        assertEquals("Error: Insufficient wallet balance", transfer("9876500005", "25001"));
        assertEquals("Error: Member not found", transfer("MD3001", "100"));
        assertEquals("Error: Member not found", transfer("RT9999", "100"));
    }
}
