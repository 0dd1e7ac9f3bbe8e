/*
 * Checks the two ledgers as DS2001. The own ledger holds one seeded credit of 10000 with a balance
 * of 25000. The members' ledger lists two entries, and picking position 2 in the member spinner
 * narrows it to Amit Jadhav's credit of 1500.
 */
package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.TestApp;

import org.junit.Test;

import app.screens.MemberWalletTransactionFragment;
import app.screens.WalletTransactionFragment;

/** F12 My Wallet Transaction and F13 Member Wallet Transaction: the wallet ledger, own or the members'. */
public class WalletTransactionTest extends ServerTest {
    @Test
    public void myWalletTransactionShowsTheDistributorsOwnLedger() {
        WalletTransactionFragment screen = Distributor.open("My Wallet Transaction");
        assertTrue(Distributor.shows(screen, "( Record's : 1 )"));
        assertTrue(Distributor.texts(screen).contains("Sunita Deshmukh (DS2001)\nCredit : ₹ 10000   Debit : ₹ 0\nWallet : ₹ 25000"));
    }

    @Test
    public void memberWalletTransactionShowsAllMembersOrThePickedOne() {
        MemberWalletTransactionFragment screen = Distributor.open("Member Wallet Transaction");
        assertTrue(Distributor.shows(screen, "( Record's : 2 )"));
        assertTrue(Distributor.texts(screen).contains("Ravi Patil (RT1001)"));
        // Four entries: one leading entry plus three members, matching My Member's count; they are
        // filled from the server, so the count is polled.
        assertTrue(TestApp.waitUntil(() -> screen.memberSpinner.getCount() == 4));

        // Position 2 is Amit Jadhav (RT1002); the list reloads for that member, leaving one
        // record.
        screen.memberSpinner.setSelection(2);
        assertTrue(Distributor.shows(screen, "( Record's : 1 )"));
        assertTrue(Distributor.texts(screen).contains("Amit Jadhav (RT1002)\nCredit : ₹ 1500"));
        assertFalse(Distributor.texts(screen).contains("RT1001"));
    }
}
