package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dralatro.mahaesetu.TestApp;

import org.junit.Test;

import app.screens.DistributerFundRequestFragment;

/** F14 Retailer Fund Request and All Wallet Request: the members' fund requests, or all with the own ones. */
public class RetailerFundRequestTest extends ServerTest {
    @Test
    public void listsTheMembersRequestsNarrowedByMember() {
        DistributerFundRequestFragment screen = new DistributerFundRequestFragment();
        FragmentActivity activity = Distributor.open(screen, "Retailer Fund Request");
        assertTrue(Distributor.shows(activity, "( Record's : 2 )"));
        assertTrue(Distributor.texts(activity).contains("Request FR902 : Amit Jadhav (RT1002)\nAmount : ₹ 1500   Status : Success"));
        assertFalse(Distributor.texts(activity).contains("FR903"));

        assertTrue(TestApp.waitUntil(() -> screen.memberSpinner.getCount() == 4));
        screen.memberSpinner.setSelection(1);
        assertTrue(Distributor.shows(activity, "( Record's : 1 )"));
        assertTrue(Distributor.texts(activity).contains("Request FR901 : Ravi Patil (RT1001)"));
    }

    @Test
    public void allWalletRequestAddsTheDistributorsOwnRequests() {
        FragmentActivity activity = Distributor.open(new DistributerFundRequestFragment(), "All Wallet Request");
        assertTrue(Distributor.shows(activity, "( Record's : 3 )"));
        assertTrue(Distributor.texts(activity).contains("Request FR903 : Sunita Deshmukh (DS2001)"));
    }
}
