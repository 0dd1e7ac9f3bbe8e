/*
 * Lists DS2001's three members and checks the date filter. The filter dialog asks for From Date
 * and then To Date, in that order. Searching with today for both dates closes the dialog and finds
 * nothing.
 */
package com.dralatro.mahaesetu.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralatro.mahaesetu.R;

import org.junit.Test;

import app.screens.MemberListFragment;

/** F8 My Member: the distributor's members from the server, narrowed by the date filter. */
public class MyMemberTest extends ServerTest {
    @Test
    public void listsTheMembersAndFiltersThemByRegistrationDate() {
        MemberListFragment screen = Distributor.open("My Member");
        assertTrue(Distributor.shows(screen, "( Record's : 3 )"));
        assertTrue(Distributor.texts(screen).contains("Ravi Patil (RT1001)\nRetailer   Status : Active\nMobile : 9876500001"));

        // Opens dateDialog; its search button is kept in a variable and clicked several times.
        screen.getView().findViewById(R.id.btn_filter_distributer_list).performClick();
        assertTrue(screen.dateDialog.isShowing());
        View search = screen.dateDialog.findViewById(R.id.btn_search_member_filter);
        // nextMessage compares against the box shown before the click, so each alert is counted
        // only if it is new.
        assertEquals("Alert: Select From Date", Distributor.nextMessage(search::performClick));
        Distributor.pickToday(screen.fromDateField);
        assertEquals("Alert: Select To Date", Distributor.nextMessage(search::performClick));
        Distributor.pickToday(screen.toDateField);
        // Both dates are today, so only members registered today can match.
        search.performClick();
        // the seeded members were not registered today
        assertTrue(Distributor.shows(screen, "No Record Found"));
        assertFalse(screen.dateDialog.isShowing());
    }
}
