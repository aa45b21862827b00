/*
 * Tests the investment tab, MainActivity's second tab. It checks the loan list with its rate
 * badge, invest button state, paging, the back-to-top button, the amount and rate sorts, and the
 * transfer sub-tab. openTab must run first because it sets tab and rows. loaded and sort read both
 * fields, and loaded returns the latest request sent on a path.
 */
package com.app.wjd.ui;

import static com.app.wjd.ui.HomeTest.cell;
import static com.app.wjd.ui.HomeTest.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.R;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;
import com.app.wjd.ui.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class InvestmentTest extends AppTestCase {
    private View tab;
    private LinearLayout rows;

    private void openTab(JsonObject data) throws Exception {
        startServer(data);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabBar)).getChildAt(1).performClick();
        runMainThread();
        tab = main.getSupportFragmentManager().findFragmentByTag("tab_two").getView();
        rows = tab.findViewById(R.id.llt_invest_content);
        // The first page of the full data file gives two rows.
        loaded("/app/getBorrowList.jhtml", 1, 2);
    }

    /** Waits for the n-th request on that path and for that many rows; returns the request. */
    private Map<String, String> loaded(String path, int n, int rowCount) {
        waitUntil(() -> server.requests(path).size() >= n && rows.getChildCount() == rowCount);
        List<Map<String, String>> all = server.requests(path);
        // Returns the latest request, not the n-th one, so the caller sees the parameters that
        // produced the rows now shown.
        return all.get(all.size() - 1);
    }

    @Test
    public void investmentTabListsLoansPagesOnAndOpensDetail() throws Exception {
        JsonObject data = data();
        // Removing loans[5] leaves five loans: page one fills two rows, and page two adds loan
        // B105 alone in a third row, at cell 4.
        data.getAsJsonArray("loans").remove(5);
        openTab(data);
        assertEquals("车贷宝 A101", cell(rows, 0, R.id.item_title));
        View badge = ((ViewGroup) rows.getChildAt(0)).getChildAt(0).findViewById(R.id.iv_per);
        // Robolectric's shadow tells which drawable resource the badge background came from, here
        // per_30 for this loan.
        assertEquals(R.drawable.per_30, shadowOf(badge.getBackground()).getCreatedFromResId());
        // In the second row the first loan's invest button is disabled and the second one's is
        // enabled, following each loan's data.
        assertFalse(((ViewGroup) rows.getChildAt(1)).getChildAt(0).findViewById(R.id.item_invest_button).isEnabled());
        assertTrue(((ViewGroup) rows.getChildAt(1)).getChildAt(1).findViewById(R.id.item_invest_button).isEnabled());
        click(tab, R.id.bt_load_more);
        assertEquals("2", loaded("/app/getBorrowList.jhtml", 2, 3).get("pageNumber"));
        assertEquals("房贷宝 B105", cell(rows, 4, R.id.item_title));
        assertEquals(View.INVISIBLE, ((ViewGroup) rows.getChildAt(2)).getChildAt(1).getVisibility());
        // The back-to-top button shows once a second page has been loaded.
        assertTrue(tab.findViewById(R.id.bt_top).isShown());
        click(((ViewGroup) rows.getChildAt(2)).getChildAt(0), R.id.item_invest_button);
        assertTrue(nextStarted(WebActivity.class).getStringExtra("URl").endsWith("bid=105"));
    }

    /** Opens the sort row from the list tab and taps that sort. */
    private Map<String, String> sort(int id, String first) {
        // n is the index the coming sort request will have, so loaded waits for that request and
        // not an earlier one.
        int n = server.requests("/app/getBorrowList.jhtml").size() + 1;
        click(tab, R.id.tv_tab_investment);
        // Tapping the investment tab label opens the sort row.
        assertTrue(tab.findViewById(R.id.fl_investment_list).isShown());
        click(tab, id);
        // Each sort reloads from page one, so the three paged rows drop back to two.
        Map<String, String> sent = loaded("/app/getBorrowList.jhtml", n, 2);
        waitUntil(() -> cell(rows, 0, R.id.item_title).equals(first));
        assertEquals("1", sent.get("pageNumber"));
        return sent;
    }

    @Test
    public void sortsToggleAscDescFromPageOneAndDefaultClears() throws Exception {
        openTab(data());
        click(tab, R.id.bt_load_more);
        loaded("/app/getBorrowList.jhtml", 2, 3);
        // Tapping amount twice flips amountOrderBy from 0 to 1, and each order puts a different
        // loan first.
        assertEquals("0", sort(R.id.ll_tab_amount, "信用宝 C103").get("amountOrderBy"));
        assertEquals("1", sort(R.id.ll_tab_amount, "房贷宝 B102").get("amountOrderBy"));
        Map<String, String> rate = sort(R.id.ll_tab_per, "信用宝 C103");
        // Switching to rate sends rateOrderBy 0 and an empty amountOrderBy; the expected string
        // shows it as an empty value, not null.
        assertEquals("0 ", rate.get("rateOrderBy") + " " + rate.get("amountOrderBy"));
        assertEquals("1", sort(R.id.ll_tab_per, "房贷宝 B105").get("rateOrderBy"));
        // Going back to amount starts again at 0 instead of keeping its earlier direction.
        assertEquals("0", sort(R.id.ll_tab_amount, "信用宝 C103").get("amountOrderBy"));
        Map<String, String> plain = sort(R.id.ll_tab_default, "车贷宝 A101");
        // The default sort sends both order parameters as empty values.
        assertEquals(" ", plain.get("rateOrderBy") + " " + plain.get("amountOrderBy"));
    }

    @Test
    public void transferTabListsTransfersPullReloadsActiveListAndCellOpensDetail() throws Exception {
        openTab(data());
        click(tab, R.id.tv_tab_debt);
        loaded("/app/getAttornRecordListForPage.jhtml", 1, 2);
        // Transfer titles carry the 转让 suffix, and the buy count is shown as sold/total.
        assertEquals("信用宝 C070 转让", cell(rows, 2, R.id.item_title));
        assertEquals("7/10", cell(rows, 0, R.id.tv_buy_number));
        assertEquals(View.INVISIBLE, ((ViewGroup) rows.getChildAt(1)).getChildAt(1).getVisibility());
        ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
        // The first row's second cell opens the transfer record with attornId 302.
        assertTrue(nextStarted(WebActivity.class).getStringExtra("URl").endsWith("attornRecordInfo.jhtml?attornId=302"));
        click(tab, R.id.bt_load_more);
        // Page two of transfers adds no row, so the count stays at two.
        assertEquals("2", loaded("/app/getAttornRecordListForPage.jhtml", 2, 2).get("pageNumber"));

        ((PullRefreshContainer) tab.findViewById(R.id.pull_refresh_container)).autoRefresh();
        // Pull-to-refresh reloads only the active list: transfers go back to page 1 and the loan
        // list is still requested once.
        assertEquals("1", loaded("/app/getAttornRecordListForPage.jhtml", 3, 2).get("pageNumber"));
        assertEquals(1, server.requests("/app/getBorrowList.jhtml").size());
        click(tab, R.id.tv_tab_investment);
        // Switching back to the investment list requests it again and shows its first page.
        loaded("/app/getBorrowList.jhtml", 2, 2);
        assertEquals("车贷宝 A101", cell(rows, 0, R.id.item_title));
    }
}
