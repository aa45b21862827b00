/*
 * Tests the upcoming-loans list in BorrowNewActivity, opened from the home page's news row. It
 * covers the first page, load-more paging, the hidden last cell when the count is odd, and
 * pull-to-refresh back to page one. openFromHome must run first because it sets the activity and
 * rows fields that loaded and the tests read. loaded waits on the server's log of
 * getBorrowInfoYgList requests.
 */
package com.app.wjd.ui;

import static com.app.wjd.ui.HomeTest.cell;
import static com.app.wjd.ui.HomeTest.click;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.MainTableBar;
import com.app.wjd.R;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class BorrowNewTest extends AppTestCase {
    private BorrowNewActivity activity;
    /**
     * Each child is one row that holds two cells.
     */
    private LinearLayout rows;

    private void openFromHome(JsonObject data) throws Exception {
        startServer(data);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_TAB_ONE).getView();
        click(home, R.id.rl_news);
        activity = open(BorrowNewActivity.class, nextStarted(BorrowNewActivity.class));
        rows = activity.findViewById(R.id.llt_invest_content);
        // The default data file's first page fills exactly one row.
        loaded(1, 1);
    }

    /** Waits for the n-th request and that many rows; returns the page it asked for. */
    private String loaded(int n, int rowCount) {
        // Rows are built after the response arrives, so the request count and the row count are
        // both waited for; either one alone could pass on an earlier state.
        waitUntil(() -> server.requests("/app/getBorrowInfoYgList.jhtml").size() >= n && rows.getChildCount() == rowCount);
        List<Map<String, String>> all = server.requests("/app/getBorrowInfoYgList.jhtml");
        // n counts from 1, so the n-th request is at index n - 1.
        return all.get(n - 1).get("pageNumber");
    }

    @Test
    public void newListingsOpenFromHomeShowUpcomingLoansAndSayWhenNoMore() throws Exception {
        openFromHome(data());
        assertEquals("车贷宝 A201 房贷宝 B202", cell(rows, 0, R.id.item_title) + " " + cell(rows, 1, R.id.item_title));
        assertEquals("05-20 14:00", cell(rows, 1, R.id.item_invest_button));
        click(activity.getWindow().getDecorView(), R.id.bt_load_more);
        // The row count stays at one after page two is asked for, so nothing was appended, and the
        // list then says there is no more.
        assertEquals("2", loaded(2, 1));
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loadMoreAppendsOddLastCellHiddenAndPullReloadsPageOne() throws Exception {
        JsonObject data = data();
        // With a page size of 2 and a third copied entry, page one fills row 0 and page two puts
        // the third loan alone in row 1, at cell 2.
        data.addProperty("pageSize", 2);
        JsonObject third = data.getAsJsonArray("upcoming").get(0).getAsJsonObject().deepCopy();
        third.addProperty("borrowName", "信用宝 C203");
        data.getAsJsonArray("upcoming").add(third);
        openFromHome(data);
        click(activity.getWindow().getDecorView(), R.id.bt_load_more);
        assertEquals("2", loaded(2, 2));
        assertEquals("信用宝 C203", cell(rows, 2, R.id.item_title));
        // The unused second slot of the odd row is INVISIBLE, while a full row shows both cells.
        assertEquals(View.INVISIBLE, ((ViewGroup) rows.getChildAt(1)).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) rows.getChildAt(0)).getChildAt(1).getVisibility());
        ((PullRefreshContainer) activity.findViewById(R.id.pull_refresh_container)).autoRefresh();
        // Refreshing asks for page 1 again and replaces the list, so the three loans shrink back
        // to one row.
        assertEquals("1", loaded(3, 1));
        assertEquals("车贷宝 A201", cell(rows, 0, R.id.item_title));
    }
}
