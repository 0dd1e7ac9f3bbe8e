package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.TestApp;

import org.junit.Test;

import app.screens.RetailerFundRequestFragment;

/** F14 Retailer Fund Request and All Wallet Request: the members' fund requests, or all with the own ones. */
public class RetailerFundRequestTest extends ServerTest {
    @Test
    public void listsTheMembersRequestsNarrowedByMember() {
        RetailerFundRequestFragment screen = Distributor.open("Retailer Fund Request");
        assertTrue(Distributor.shows(screen, "( Record's : 2 )"));
        assertTrue(Distributor.texts(screen).contains("Request FR902 : Amit Jadhav (RT1002)\nAmount : ₹ 1500   Status : Success"));
        assertFalse(Distributor.texts(screen).contains("FR903"));

        assertTrue(TestApp.waitUntil(() -> screen.memberSpinner.getCount() == 4));
        screen.memberSpinner.setSelection(1);
        assertTrue(Distributor.shows(screen, "( Record's : 1 )"));
        assertTrue(Distributor.texts(screen).contains("Request FR901 : Ravi Patil (RT1001)"));
    }

    @Test
    public void allWalletRequestListsTheRequestsOfTheWholeNetwork() {
        // the master distributor's grid has it: its own request and its distributor DS2001's
        RetailerFundRequestFragment screen = Distributor.open("9876500003", "vikram@123", "All Wallet Request");
        assertTrue(Distributor.shows(screen, "( Record's : 2 )"));
        assertTrue(Distributor.texts(screen).contains("Request FR904 : Vikram Shinde (MD3001)"));
        assertTrue(Distributor.texts(screen).contains("Request FR903 : Sunita Deshmukh (DS2001)"));
    }
}
