/*
 * Tests MainActivity's home tab. It checks the index figures, the banner pager and its timed
 * advance, the two-per-row loan list, and the links to login, register, news and the loan list
 * tab. It also covers an odd loan count, an empty upcoming list, the header after login, and
 * pull-to-refresh. cell and click are shared with BorrowNewTest and InvestmentTest. home must run
 * first because it sets the main controller that later steps pause, resume and send intents to.
 */
package com.app.wjd.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.MainTableBar;
import com.app.wjd.R;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;
import com.app.wjd.ui.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class HomeTest extends AppTestCase {
    /** The text of a view in cell {@code cell} (row-major, two per row) of a two-per-row list. */
    static String cell(LinearLayout rows, int cell, int id) {
        // Cell k sits in row k / 2 at slot k % 2, so cell 3 is row 1, slot 1.
        return text(((ViewGroup) rows.getChildAt(cell / 2)).getChildAt(cell % 2), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Click handlers may post work, so the main looper runs before a started activity or a
        // changed view is checked.
        runMainThread();
    }

    private ActivityController<MainActivity> main;

    private View home(JsonObject data) throws Exception {
        startServer(data);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View home = main.get().getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_TAB_ONE).getView();
        // The home tab fills two parts, the index money text and the loan rows, and both must be
        // present before the test reads either.
        waitUntil(() -> text(home, R.id.tv_money).length() > 0 && ((ViewGroup) home.findViewById(R.id.llt_invest_content)).getChildCount() > 0);
        return home;
    }

    @Test
    public void homeShowsIndexBannersAndLoansAndOpensItsPages() throws Exception {
        View home = home(data());
        LinearLayout loans = home.findViewById(R.id.llt_invest_content);
        assertEquals("2", text(home, R.id.tv_count));
        assertEquals("2016 5 20 10", text(home, R.id.tv_year) + " " + text(home, R.id.tv_month) + " " + text(home, R.id.tv_day) + " " + text(home, R.id.tv_time));
        assertEquals("11.25 128,560,300.00", text(home, R.id.tv_profit) + " " + text(home, R.id.tv_money));
        assertEquals(2, loans.getChildCount());
        // Cells 0 and 3 are the first and last loans of two full rows.
        assertEquals("车贷宝 A101 车贷宝 A104", cell(loans, 0, R.id.item_title) + " " + cell(loans, 3, R.id.item_title));

        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.ad_banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        click(pager.getChildAt(0), R.id.iv_banner);
        Intent web = nextStarted(WebActivity.class);
        // The extra is read under the key URl exactly as spelled, which is the key WebActivity is
        // given here.
        assertEquals(server.host() + "/page/activity1", web.getStringExtra("URl"));
        assertTrue(web.getBooleanExtra("showBar", false));
        // Moving the clock 5000 ms and running the looper lets the banner advance once, from item
        // 0 to item 1.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
        runMainThread();
        assertEquals(1, pager.getCurrentItem());

        ((ViewGroup) loans.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(nextStarted(WebActivity.class).getStringExtra("URl").endsWith("borrowInfo.jhtml?bid=102"));
        // While logged out, the header with the login and register buttons is shown.
        assertTrue(home.findViewById(R.id.rl_header_logo).isShown());
        click(home, R.id.home_login);
        assertTrue(nextStarted(WebActivity.class).getStringExtra("URl").contains("appLogin.jhtml"));
        click(home, R.id.home_register);
        nextStarted(RegisterActivity.class);
        click(home, R.id.rl_news);
        nextStarted(BorrowNewActivity.class);
        click(home, R.id.bt_load_more);
        // The home load-more starts MainActivity again, and delivering that intent through
        // newIntent switches to tab two.
        main.newIntent(nextStarted(MainActivity.class));
        runMainThread();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_TAB_TWO).isVisible());
    }

    @Test
    public void oddLoansHideLastCellNoNewsHidesNewsLoginHidesButtonsAndPullReloadsBoth() throws Exception {
        JsonObject data = data();
        // With no upcoming loans the news block hides, and three loans leave the second row with
        // one cell.
        data.getAsJsonArray("upcoming").asList().clear();
        while (data.getAsJsonArray("loans").size() > 3) data.getAsJsonArray("loans").remove(3);
        View home = home(data);
        LinearLayout loans = home.findViewById(R.id.llt_invest_content);
        assertEquals("信用宝 C103", cell(loans, 2, R.id.item_title));
        assertEquals(View.INVISIBLE, ((ViewGroup) loans.getChildAt(1)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llt_news).getVisibility());

        AccountDataProvider.instance().save(new UserToken("", "zhangsan", "0f1e2d3c4b5a69788796a5b4c3d2e1f0", "10001", "0"));
        // Pausing and resuming makes the home tab read the new login, which hides the logged-out
        // header.
        main.pause().resume();
        assertFalse(home.findViewById(R.id.rl_header_logo).isShown());

        PullRefreshContainer ptr = home.findViewById(R.id.pull_refresh_container);
        // autoRefresh is called again on each poll until both the index and the loan list have
        // been requested a second time.
        waitUntil(() -> {
            ptr.autoRefresh();
            return server.requests("/app/getIndexInfo.jhtml").size() > 1 && server.requests("/app/getBorrowListByIndex.jhtml").size() > 1;
        });
        waitUntil(() -> !ptr.isRefreshing());
        // The refresh rebuilds the list, so three loans still take two rows.
        assertEquals(2, loans.getChildCount());
    }
}
