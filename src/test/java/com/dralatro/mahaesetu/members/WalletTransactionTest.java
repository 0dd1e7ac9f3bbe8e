package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.TestApp;

import org.junit.Test;

import app.screens.MemberWalletTransactionFragment;
import app.screens.WalletTransactionFragment;

/** F12 My Wallet Transaction and F13 Member Wallet Transaction: the wallet ledger, own or the members'. */
public class WalletTransactionTest extends ServerTest {
    @Test
    public void myWalletTransactionShowsTheDistributorsOwnLedger() {
        FragmentActivity activity = Distributor.open(new WalletTransactionFragment(), "My Wallet Transaction");
        assertTrue(Distributor.shows(activity, "( Record's : 1 )"));
        assertTrue(Distributor.texts(activity).contains("Sunita Deshmukh (DS2001)\nCredit : ₹ 10000   Debit : ₹ 0\nWallet : ₹ 25000"));
    }

    @Test
    public void memberWalletTransactionShowsAllMembersOrThePickedOne() {
        MemberWalletTransactionFragment screen = new MemberWalletTransactionFragment();
        FragmentActivity activity = Distributor.open(screen, "Member Wallet Transaction");
        assertTrue(Distributor.shows(activity, "( Record's : 2 )"));
        assertTrue(Distributor.texts(activity).contains("Ravi Patil (RT1001)"));
        assertTrue(TestApp.waitUntil(() -> screen.memberSpinner.getCount() == 4));

        screen.memberSpinner.setSelection(2);
        assertTrue(Distributor.shows(activity, "( Record's : 1 )"));
        assertTrue(Distributor.texts(activity).contains("Amit Jadhav (RT1002)\nCredit : ₹ 1500"));
        assertFalse(Distributor.texts(activity).contains("RT1001"));
    }
}
