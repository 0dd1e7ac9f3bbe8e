/*
 * Exercises the Add Token screen, where a distributor moves tokens it holds to a member by id.
 * Each test starts a fresh PortalServer and opens the screen from the distributor home through
 * TokenScreens. Results are read from the shown message, from both members' token counts in server
 * state and from the home's token total.
 */
package com.dralatro.mahaesetu.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.screens.AddTokenFragment;
import server.PortalServer;

/** F22: a distributor gives some of its tokens to one of its members. */
@RunWith(RobolectricTestRunner.class)
public class AddTokenTest {
    private PortalServer server;

    @Before
    public void startServer() {
        server = PortalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tokensMoveToTheMember() {
        AddTokenFragment screen = TokenScreens.distributor("Add Token");
        screen.memberInput.setText("RT1002");
        screen.tokenInput.setText("4");
        screen.addButton.performClick();
        assertEquals("4 Token Added to Amit Jadhav (RT1002)", TokenScreens.shownMessage());
        assertEquals(8, server.state.member("DS2001").optInt("Tokens"));
        assertEquals(4, server.state.member("RT1002").optInt("Tokens"));
        assertEquals("", screen.tokenInput.getText().toString());
        assertEquals("", screen.memberInput.getText().toString());
        // the home's token total is read again
        MainDistributerActivity home = (MainDistributerActivity) screen.getActivity();
        assertTrue(TestApp.waitUntil(() -> home.tokenTotalText.getText().toString().equals("8")));
    }

    @Test
    public void emptyFieldsOtherMembersAndMoreTokensThanHeldAreRefused() {
        AddTokenFragment screen = TokenScreens.distributor("Add Token");
        screen.addButton.performClick();
        assertEquals("Please Enter Member Id", screen.memberInputLayout.getError().toString());
        screen.memberInput.setText("RT1002");
        screen.addButton.performClick();
        assertEquals("Please Enter Token", screen.tokenInputLayout.getError().toString());

        screen.tokenInput.setText("13");
        screen.addButton.performClick();
        assertEquals("Insufficient Token Balance", TokenScreens.shownMessage());
        // Dismissed so that it no longer stands as the latest dialog when the next answer is read.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        screen.memberInput.setText("MD3001");
        screen.tokenInput.setText("1");
        screen.addButton.performClick();
        assertEquals("Member Not Found", TokenScreens.shownMessage());
        assertEquals(12, server.state.member("DS2001").optInt("Tokens"));
    }

    @Test
    public void aFailedRequestClosesTheLoader() {
        AddTokenFragment screen = TokenScreens.distributor("Add Token");
        screen.memberInput.setText("RT1002");
        screen.tokenInput.setText("4");
        TestApp.loseConnection(server);
        screen.addButton.performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.waitUntil(() -> !loader.isShowing()));
    }
}
