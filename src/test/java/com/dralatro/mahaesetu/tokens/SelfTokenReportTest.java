/*
 * Checks that the Self Token Report lists each purchase a distributor made from its wallet. The
 * test first buys 4 tokens through the purchase endpoint directly and then opens the report. Two
 * records must appear: one already stored (20 tokens, 200) and the new one (4 tokens, 40), both
 * priced at 10 per token.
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

import java.util.List;

import app.screens.SelfTokenReportFragment;
import server.PortalServer;

/** F25: the tokens the distributor bought from its wallet. */
@RunWith(RobolectricTestRunner.class)
public class SelfTokenReportTest {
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
    public void listsEachPurchaseWithItsAmount() throws Exception {
        // The second purchase is made before the screen opens, so the report's first load already
        // includes it.
        TokenScreens.call("https://portal.example/api/addselftoken.aspx?&MobileNo=9876500002&Tpass=5678&No_OF_Token=4");
        SelfTokenReportFragment screen = TokenScreens.distributor("Self Token Report");
        TestApp.waitUntil(() -> screen.historyList.size() == 2);
        List<String> texts = TestApp.visibleTexts(screen.getView());
        assertEquals("( Record's : 2 )", texts.get(0));
        assertTrue(texts.toString(), texts.containsAll(List.of("Txn Id : TK0901", "No. of Token : 20", "Amount : \u20b9 200",
                "No. of Token : 4", "Amount : \u20b9 40")));
        // With records present, the empty-state layout stays hidden.
        assertEquals(View.GONE, screen.noDataLayout.getVisibility());
    }
}
