package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import app.screens.DeactiveMemberFragment;

/** F11 Deactive Member: only the distributor's deactivated members. */
public class DeactiveMemberTest extends ServerTest {
    @Test
    public void listsTheDeactivatedMembers() {
        FragmentActivity activity = Distributor.open(new DeactiveMemberFragment(), "Deactive Member");
        assertTrue(Distributor.shows(activity, "( Record's : 1 )"));
        assertTrue(Distributor.texts(activity).contains("Meena Pawar (RT1003)\nRetailer\nMobile : 9876500006"));
        assertFalse(Distributor.texts(activity).contains("RT1001"));
    }
}
