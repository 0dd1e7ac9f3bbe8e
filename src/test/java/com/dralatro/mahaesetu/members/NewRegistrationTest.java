/*
 * Registers a retailer under DS2001. open waits until the member type spinner holds two entries,
 * the second being "Retailer". register fills every field, picks fixed state, district and taluka
 * positions, and returns the message box text. A success clears the form, and the new member shows
 * in My Member as a fourth record, the only one that today's date filter keeps. A missing name and
 * a taken mobile are refused, and the form keeps its values.
 */
package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.junit.Test;

import app.screens.MemberListFragment;
import app.screens.NewRegistrationFragment;

/** F10 New Registration: a member registered here is stored under the distributor and listed in My Member. */
public class NewRegistrationTest extends ServerTest {
    /**
     * Set by open and read by register.
     */
    private NewRegistrationFragment screen;

    private void open() {
        screen = Distributor.open("New Registration");
        // Two entries, with Retailer at position 1; they come from the server, so the count is
        // polled.
        assertTrue(TestApp.waitUntil(() -> screen.memberTypeSpinner.getCount() == 2));
        assertEquals("Retailer", screen.memberTypeSpinner.getItemAtPosition(1));
    }

    private String register(String name, String mobile) {
        screen.memberTypeSpinner.setSelection(1);
        Distributor.type(screen, R.id.edt_name_new_registration, name);
        Distributor.type(screen, R.id.edt_dob_new_registration, "12/08/1990");
        Distributor.type(screen, R.id.edt_gender_new_registration, "Male");
        Distributor.type(screen, R.id.edt_mobile_new_registration, mobile);
        Distributor.type(screen, R.id.edt_address_new_registration, "3 Main Road");
        // Fixed positions are used; position 0 is the state the form resets to after a success.
        screen.stateSpinner.setSelection(1);
        screen.districtSpinner.setSelection(2);
        screen.talukaSpinner.setSelection(2);
        return Distributor.click(screen, R.id.btn_register_new_registration);
    }

    @Test
    public void aRegisteredMemberAppearsInMyMember() {
        open();
        // The member id is "RT" followed by a server-made number, so only the prefix is checked.
        assertTrue(register("Kiran More", "9822012345").startsWith("Success: Member registered successfully. Member Id : RT"));
        assertEquals("", screen.nameText.getText().toString());
        assertEquals(0, screen.stateSpinner.getSelectedItemPosition());

        MemberListFragment myMember = Distributor.tap((MainDistributerActivity) screen.getActivity(), "My Member");
        // Three seeded members plus the new one.
        assertTrue(Distributor.shows(myMember, "( Record's : 4 )"));
        // registered today: the only one the date filter keeps
        Distributor.pickToday(myMember.fromDateField);
        Distributor.pickToday(myMember.toDateField);
        myMember.dateDialog.findViewById(R.id.btn_search_member_filter).performClick();
        assertTrue(Distributor.shows(myMember, "( Record's : 1 )"));
        assertTrue(Distributor.texts(myMember).contains("Kiran More (RT"));
    }

    @Test
    public void registrationIsRefusedWhenAValueIsMissingOrTheMobileIsTaken() {
        open();
        assertEquals("Error: Please enter Name", register("", "9822012345"));
        // 9876500005 already belongs to a seeded account; the name is filled this time, so the
        // refusal comes from the mobile.
        assertEquals("Error: Mobile Number 9876500005 is already registered", register("Kiran More", "9876500005"));
        // refused forms keep what was typed
        assertEquals("Kiran More", screen.nameText.getText().toString());
    }
}
