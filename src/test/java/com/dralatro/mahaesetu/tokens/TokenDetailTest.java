package com.dralatro.mahaesetu.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatro.mahaesetu.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.models.RechargePlan;
import app.screens.TokenDetailFragment;
import server.PortalServer;

/** F20: the token records of the distributor's members, of all or of the member picked. */
@RunWith(RobolectricTestRunner.class)
public class TokenDetailTest {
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
    public void tokensGivenToAMemberShowUnderThatMember() throws Exception {
        TokenScreens.call("http://portal.example/api/addtoken.aspx?MobileNo=9876500002&Tpass=5678&memberid=RT1002&No_OF_Token=4");
        TokenDetailFragment screen = TokenScreens.distributor("Token Detail");
        // the member picker, once filled, loads "all" again: let both loads land before picking
        TestApp.waitUntil(() -> screen.memberIds != null && screen.memberSpinner.getChildCount() > 0);
        server.awaitQuiet();
        TestApp.waitUntil(() -> screen.memberList.size() >= 3);
        assertEquals("( Record's : 3 )", screen.recordCountText.getText().toString());

        int member = Arrays.asList(screen.memberIds).indexOf("RT1002");
        assertEquals("Amit Jadhav (RT1002)", screen.memberNames[member]);
        screen.memberSpinner.setSelection(member);
        TestApp.waitUntil(() -> screen.memberList.size() == 2);
        assertEquals("( Record's : 2 )", screen.recordCountText.getText().toString());
        for (RechargePlan token : screen.memberList) {
            assertEquals("RT1002", token.memberId);
        }
        List<String> texts = TestApp.visibleTexts(screen.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Member : RT1002", "No. of Token : 4", "No. of Token : 5", "Credit")));
    }
}
