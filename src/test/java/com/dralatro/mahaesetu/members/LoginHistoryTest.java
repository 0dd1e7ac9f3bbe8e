package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import app.screens.LoginHistoryFragment;

/** F18 Login History: the logins the server recorded for the distributor. */
public class LoginHistoryTest extends ServerTest {
    @Test
    public void listsTheRecordedLogins() {
        FragmentActivity activity = Distributor.open(new LoginHistoryFragment(), "Login History");
        assertTrue(Distributor.shows(activity, "( Record's : 1 )"));
        assertTrue(Distributor.texts(activity).contains("DS2001   Date : 03/01/2025\nLogin From : Web"));
    }
}
