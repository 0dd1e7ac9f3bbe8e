/*
 * Opens Deactive Member as DS2001 and expects exactly one record, Meena Pawar (RT1003), while
 * member RT1001 must not appear.
 */
package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.screens.DeactiveMemberFragment;

/** F11 Deactive Member: only the distributor's deactivated members. */
public class DeactiveMemberTest extends ServerTest {
    @Test
    public void listsTheDeactivatedMembers() {
        DeactiveMemberFragment screen = Distributor.open("Deactive Member");
        assertTrue(Distributor.shows(screen, "( Record's : 1 )"));
        assertTrue(Distributor.texts(screen).contains("Meena Pawar (RT1003)\nRetailer\nMobile : 9876500006"));
        assertFalse(Distributor.texts(screen).contains("RT1001"));
    }
}
