/*
 * Checks the distributor's token report screen on a fresh server. The first load lists both tokens
 * given, with member, amount and status. Picking RT1001 narrows the list to its one transaction.
 * Picking RT1003, a member given none, empties the list and shows the error view.
 */
package com.dralatro.mahaesetu.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralatro.mahaesetu.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.screens.TokenReportFragment;
import server.PortalServer;

/** F21: the tokens the distributor gave, to all its members or to the one picked; a member given none shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class TokenReportTest {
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
    public void reportListsTokensGivenPerMember() {
        TokenReportFragment screen = TokenScreens.distributor("Token Report");
        // The wait needs the member picker's IDs as well as the two rows, because the picks below
        // index into memberIds.
        TestApp.waitUntil(() -> screen.memberIds != null && screen.tokenList.size() == 2);
        List<String> texts = TestApp.visibleTexts(screen.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("( Record's : 2 )", "Member : Amit Jadhav (RT1002)",
                "Amount : \u20b9 50", "Success")));
        assertEquals("Ravi Patil", screen.tokenList.get(1).memberName);

        screen.memberSpinner.setSelection(Arrays.asList(screen.memberIds).indexOf("RT1001"));
        TestApp.waitUntil(() -> screen.tokenList.size() == 1);
        assertEquals("TK0903", screen.tokenList.get(0).txnId);
        screen.memberSpinner.setSelection(Arrays.asList(screen.memberIds).indexOf("RT1003"));
        TestApp.waitUntil(() -> screen.errorView.getVisibility() == View.VISIBLE);
        // The previous pick's row is cleared as well, not left behind under the empty view.
        assertEquals(0, screen.tokenList.size());
    }
}
