/*
 * Robolectric tests of MainActivity's five-tab bar against the local platform server. They check
 * that each tab shows its fragment and keeps the same instance, and that MainTabSwitcher reaches a
 * tab through a new intent. They also check that destroying the activity while tab requests are
 * held raises no toast, and that a push protocol starts an activity only when known.
 */
package com.app.wjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.app.wjd.core.TabBar;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.ui.BorrowNewActivity;
import com.app.wjd.ui.CallPhoneFragment;
import com.app.wjd.ui.HomeFragment;
import com.app.wjd.ui.MainTabSwitcher;
import com.app.wjd.ui.MoreFragment;
import com.app.wjd.ui.investment.InvestmentFragment;
import com.app.wjd.ui.mine.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public class MainTabsTest extends AppTestCase {
    @Test
    public void fiveTabsSwitchTheirFragments() throws Exception {
        startServer(data());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabBar tabBar = activity.findViewById(R.id.tabBar);
        assertEquals(5, tabBar.getChildCount());
        Class<?>[] expected = {HomeFragment.class, InvestmentFragment.class, CallPhoneFragment.class, MineFragment.class, MoreFragment.class};
        String[] tags = {MainTableBar.MAIN_TAB_ONE, MainTableBar.MAIN_TAB_TWO, MainTableBar.MAIN_TAB_THREE, MainTableBar.MAIN_TAB_FOUR, MainTableBar.MAIN_TAB_FIVE};
        Fragment[] made = new Fragment[5];
        // Ten clicks visit tabs 0 to 4 and then 4 down to 0; for i of 5 or more the tab is 9 - i,
        // so i = 7 gives tab 2, and each tab is shown twice.
        for (int i = 0; i < 10; i++) {
            int tab = i < 5 ? i : 9 - i; // there and back: each tab keeps its fragment
            ((RadioButton) tabBar.getChildAt(tab)).performClick();
            // Tab switches are fragment transactions run on the main looper, so they are visible
            // only after its tasks run.
            runMainThread();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tags[tab]);
            assertTrue(expected[tab].isInstance(fragment));
            assertTrue(fragment.isVisible());
            assertTrue(fragment.getView().isShown());
            // The first visit records the fragment; the second visit must find the very same
            // object.
            if (made[tab] == null) made[tab] = fragment;
            assertSame(made[tab], fragment);
        }
    }

    @Test
    public void switcherReachesTabsThroughNewIntent() throws Exception {
        startServer(data());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainTabSwitcher.to starts MainActivity rather than switching tabs directly; the test
        // hands that intent to the running activity through newIntent.
        MainTabSwitcher.to(main.get(), MainTabSwitcher.TAB_MORE);
        Intent intent = nextStarted(MainActivity.class);
        main.newIntent(intent);
        assertShown(main.get(), MainTableBar.MAIN_TAB_FIVE);
        // An intent with no extras is expected to land on the fourth tab, not keep the fifth.
        main.newIntent(new Intent(main.get(), MainActivity.class));
        assertShown(main.get(), MainTableBar.MAIN_TAB_FOUR);
    }

    private static void assertShown(MainActivity activity, String tag) {
        runMainThread();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_TAB_ONE).isHidden());
    }

    @Test
    public void leavingMainWhileTabsLoadIsQuiet() throws Exception {
        startServer(data());
        CountDownLatch gate = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back below to point the app at
        // the proxy.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/", ex -> { // answers as the stand-in does, once the gate opens
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Forwards the path and query to the real server, then copies its status, content type
            // and body.
            HttpURLConnection c = (HttpURLConnection) new URL(server.host() + ex.getRequestURI()).openConnection();
            byte[] body = c.getInputStream().readAllBytes();
            ex.getResponseHeaders().set("Content-Type", c.getContentType());
            ex.sendResponseHeaders(c.getResponseCode(), body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        proxy.start();
        System.setProperty(LegionModule.API_HOST, "http://127.0.0.1:" + proxy.getAddress().getPort());
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // A saved user token lets the tabs opened next make their logged-in requests, whose
            // answer fills the account checked at the end.
            AccountDataProvider.instance().save(new UserToken("", "10001", "0f1e2d3c4b5a69788796a5b4c3d2e1f0", "10001", "0"));
            for (int tab : new int[]{1, 3}) {
                ((RadioButton) ((TabBar) main.get().findViewById(R.id.tabBar)).getChildAt(tab)).performClick();
                runMainThread();
            }
            main.pause().stop().destroy(); // home, loans and member requests still wait
            gate.countDown();
            // settle waits until the held requests finish and the main looper is idle, so their
            // late callbacks run before the checks.
            settle();
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals("张三", AccountDataProvider.instance().getCurrentUser().getRealName());
        } finally {
            proxy.stop(0);
        }
    }

    @Test
    public void pushProtocolRunsOnlyWhenKnown() throws Exception {
        startServer(data());
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The same intent object is reused; putExtra replaces the protocol value for the second
        // launch.
        Robolectric.buildActivity(MainActivity.class, push.putExtra("protocol", "5jd://newBorrow")).setup();
        nextStarted(BorrowNewActivity.class);
        Robolectric.buildActivity(MainActivity.class, push.putExtra("protocol", "5jd://unknown")).setup();
        runMainThread();
        // nextStarted already consumed the borrow screen, so null here means the unknown protocol
        // started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
