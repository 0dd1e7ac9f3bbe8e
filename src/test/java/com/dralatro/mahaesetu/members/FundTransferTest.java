/*
 * Moves wallet money from DS2001 to a member. transfer fills the member and amount fields and
 * returns the message box text. A transfer of 500 to RT1002 takes the distributor from 25000 to
 * 24500, clears the amount and updates the home balance. It also shows as a debit in the own
 * ledger and a credit in the member's ledger. The other test checks refusals for balance and
 * membership.
 */
package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.junit.Test;

import app.screens.FundTransferFragment;
import app.screens.MemberWalletTransactionFragment;
import app.screens.WalletTransactionFragment;

/** F19 Fund Transfer: moves wallet balance to a member; both wallets show it. */
public class FundTransferTest extends ServerTest {
    /**
     * Set by each test before transfer is called.
     */
    private FundTransferFragment screen;

    private String transfer(String member, String amount) {
        Distributor.type(screen, R.id.edt_member_fund_transfer, member);
        Distributor.type(screen, R.id.edt_amount_fund_transfer, amount);
        return Distributor.click(screen, R.id.btn_fund_transfer);
    }

    @Test
    public void aTransferChangesBothBalances() {
        screen = Distributor.open("Fund Transfer");
        // 25000 minus 500 leaves 24500; Amit's wallet ends at 1700 after this credit of 500.
        assertEquals("Success: Rs. 500 transferred to Amit Jadhav. Your balance : Rs. 24500", transfer("RT1002", "500"));
        assertEquals("", screen.amountEdit.getText().toString());
        MainDistributerActivity home = (MainDistributerActivity) screen.getActivity();
        assertTrue(TestApp.waitUntil(() -> home.walletBalanceText.getText().toString().equals("\u20B9 24500")));

        WalletTransactionFragment own = Distributor.tap(home, "My Wallet Transaction");
        assertTrue(Distributor.shows(own, "Sunita Deshmukh (DS2001)\nCredit : ₹ 0   Debit : ₹ 500\nWallet : ₹ 24500"));
        MemberWalletTransactionFragment members = Distributor.tap(home, "Member Wallet Transaction");
        assertTrue(Distributor.shows(members, "Amit Jadhav (RT1002)\nCredit : ₹ 500   Debit : ₹ 0\nWallet : ₹ 1700"));
    }

    @Test
    public void aTransferIsRefusedAboveTheBalanceOrToAnotherMember() {
        screen = Distributor.open("Fund Transfer");
        // 25001 is one rupee above the 25000 balance; here the member is named by mobile instead
        // of id.
        assertEquals("Error: Insufficient wallet balance", transfer("9876500005", "25001"));
        // MD3001 is a real account, the master distributor, yet it is refused just like the
        // unknown RT9999.
        assertEquals("Error: Member not found", transfer("MD3001", "100"));
        assertEquals("Error: Member not found", transfer("RT9999", "100"));
    }
}
