package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.screens.LoginHistoryFragment;
import server.State;

/** F18 Login History: the logins the server recorded for the distributor. */
public class LoginHistoryTest extends ServerTest {
    @Test
    public void listsTheRecordedLogins() {
        LoginHistoryFragment screen = Distributor.open("Login History");
        // the login that opened the home
        assertTrue(Distributor.shows(screen, "( Record's : 1 )"));
        assertTrue(Distributor.texts(screen).contains("DS2001   Date : " + State.today() + "\nLogin From : Android"));
    }
}
