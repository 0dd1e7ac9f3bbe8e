/*
 * Checks the distributor's token detail screen against a fresh PortalServer, which is started
 * before each test and stopped after it. The first test gives a member tokens through the server's
 * add-token call and opens the screen from the distributor home. It checks the all-members list
 * first, then the list narrowed to that member. The second test picks two members while holding
 * the lock on the server's state. It then checks that only the last pick's rows remain, and that
 * every loader and refresh spinner stops: offline, after the screen is recreated, and on a lost
 * connection.
 */
package com.dralatro.mahaesetu.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.MainDistributerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import app.models.ListRow;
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
        // After the four tokens just given to RT1002, the all-members list holds three records.
        // Two of them are RT1002's: the 4 added here and a 5 already on the server, as the texts
        // checked below show.
        assertEquals("( Record's : 3 )", screen.recordCountText.getText().toString());

        // indexOf gives -1 when RT1002 is not among the loaded members, so the name lookup below
        // throws instead of checking a wrong row.
        int member = Arrays.asList(screen.memberIds).indexOf("RT1002");
        assertEquals("Amit Jadhav (RT1002)", screen.memberNames[member]);
        screen.memberSpinner.setSelection(member);
        TestApp.waitUntil(() -> screen.memberList.size() == 2);
        assertEquals("( Record's : 2 )", screen.recordCountText.getText().toString());
        // Every row left after the pick must be RT1002's, so no row from the earlier all-members
        // load may survive the narrowing.
        for (ListRow token : screen.memberList) {
            assertEquals("RT1002", token.memberId);
        }
        List<String> texts = TestApp.visibleTexts(screen.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Member : RT1002", "No. of Token : 4", "No. of Token : 5", "Credit")));
    }

    @Test
    public void eachPickOrPullShowsOnlyItsOwnLoadAndStopsItsSpinner() {
        ActivityController<MainDistributerActivity> home = Robolectric.buildActivity(MainDistributerActivity.class,
                TestApp.login("9876500002", "sunita@123")).setup();
        home.get().showFragment(new TokenDetailFragment(), "Token Detail");
        shadowOf(Looper.getMainLooper()).idle();
        TokenDetailFragment screen = (TokenDetailFragment) home.get().getSupportFragmentManager().findFragmentByTag("Token Detail");
        TestApp.waitUntil(() -> screen.memberIds != null && screen.memberSpinner.getChildCount() > 0);
        server.awaitQuiet();
        // two members picked while the server is busy: the first one's load is still pending at the second pick
        ProgressDialog firstLoader;
        synchronized (server.state) {
            screen.memberSpinner.setSelection(Arrays.asList(screen.memberIds).indexOf("RT1001"));
            shadowOf(Looper.getMainLooper()).idle();
            // Kept so that a later check can tell the superseded load's dialog was closed too, not
            // only the one the field points at after the second pick.
            firstLoader = screen.progressDialog;
            screen.memberSpinner.setSelection(Arrays.asList(screen.memberIds).indexOf("RT1002"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.awaitQuiet();
        assertTrue(TestApp.waitUntil(() -> !screen.progressDialog.isShowing()));
        assertFalse(firstLoader.isShowing());
        // RT1002 has a single record on a fresh server, so exactly one RT1002 row shows the RT1001
        // pick's rows were not kept or mixed in.
        assertEquals(1, screen.memberList.size());
        assertEquals("RT1002", screen.memberList.get(0).memberId);
        // Neither list request may appear in the server's cleartext record.
        assertFalse(server.cleartext.contains("tokendetail.aspx") || server.cleartext.contains("distributormemberwall.aspx"));

        TestApp.setOnline(false);
        screen.onRefresh();
        // Offline, the pull must end the refreshing state at once, so this is checked with no
        // wait.
        assertFalse(screen.refreshLayout.isRefreshing());
        // the phone turns while offline: the screen is made again without its loader, then pulled once online
        home.recreate();
        TokenDetailFragment again = (TokenDetailFragment) home.get().getSupportFragmentManager().findFragmentByTag("Token Detail");
        TestApp.setOnline(true);
        again.onRefresh();
        assertTrue(TestApp.waitUntil(() -> again.recordCountText.getText().toString().equals("( Record's : 2 )")));
        // A pull whose connection drops must still clear the refreshing state, which the wait
        // below requires.
        TestApp.loseConnection(server);
        again.onRefresh();
        assertTrue(TestApp.waitUntil(() -> !again.refreshLayout.isRefreshing()));
    }
}
