/*
 * Robolectric tests of the my-account tab. mine starts main, saves a token for the given uid and
 * mac, taps tab 3, and returns the view of the fragment tagged MAIN_TAB_FOUR. loads counts member
 * requests to the server. The tests check the member data shown, and the toast and page for a
 * member lacking a pay password or the withhold authorisation. They also check that data reloads
 * on pull and on resume, that each row and button opens its page, and that logout clears the token
 * and pattern.
 */
package com.app.wjd.ui.mine;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.MainTableBar;
import com.app.wjd.R;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;
import com.app.wjd.ui.ChargeActivity;
import com.app.wjd.ui.WithdrawActivity;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTestCase {
    /**
     * MAC1 belongs to uid 10001 and MAC2 to 10002; LockTest logs the same members in with them.
     */
    static final String MAC1 = "0f1e2d3c4b5a69788796a5b4c3d2e1f0", MAC2 = "a1b2c3d4e5f60718293a4b5c6d7e8f90";
    /**
     * The controller is kept so tests can pause, resume or destroy main.
     */
    ActivityController<MainActivity> main;

    /** Main opens, the member logs in (saved as the Login protocol saves it) and taps the my-account tab. */
    View mine(String uid, String mac) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The uid fills both the second and fourth token arguments, and isTrue is "0".
        AccountDataProvider.instance().save(new UserToken("", uid, mac, uid, "0"));
        ((ViewGroup) main.get().findViewById(R.id.tabBar)).getChildAt(3).performClick();
        runMainThread();
        return main.get().getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_TAB_FOUR).getView();
    }

    int loads() {
        return server.requests("/app/getMembers.jhtml").size();
    }

    @Test
    public void myAccountShowsTheMember() throws Exception {
        startServer(data());
        View v = mine("10001", MAC1);
        waitUntil(() -> text(v, R.id.tv_name).length() > 0);
        assertEquals("张三", text(v, R.id.tv_name));
        assertEquals("身份证号：110101199001011234", text(v, R.id.tv_id_no));
        assertEquals("用户名：zhangsan", text(v, R.id.tv_nike_name));
        assertEquals("12500.00", text(v, R.id.user_profile_balance));
        assertEquals("320", text(v, R.id.user_profile_point));
        assertEquals("58600.00", text(v, R.id.user_profile_asset));
        assertEquals("46100.00", text(v, R.id.user_profile_unget_money));
        assertEquals(View.VISIBLE, v.findViewById(R.id.bt_logOut).getVisibility());
    }

    @Test
    public void statusesOpenPayPasswordAndWithholdPages() throws Exception {
        // The copy makes member 10003, which differs from lisi only by uid and payPasswordSet
        // true; deepCopy leaves lisi unchanged.
        JsonObject data = data();
        JsonObject noWithhold = data.getAsJsonArray("members").get(1).getAsJsonObject().deepCopy();
        noWithhold.addProperty("uid", "10003");
        noWithhold.addProperty("payPasswordSet", true);
        data.getAsJsonArray("members").add(noWithhold);
        startServer(data);
        mine("10002", MAC2);
        // Lisi has no pay password, so the tab asks for one and opens the setPayPass page.
        waitUntil(() -> "请先设置支付密码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(nextStarted(WebActivity.class).getStringExtra(MyWebView.URL).contains("setPayPass"));
        settle();
        // The first main is destroyed before mine builds a second one for 10003.
        main.pause().stop().destroy();
        mine("10003", MAC2);
        // With the pay password set, the next missing step is the withhold authorisation.
        waitUntil(() -> "请先开通委托代扣授权".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(nextStarted(WebActivity.class).getStringExtra(MyWebView.URL).contains("setWithholdAuthority"));
    }

    @Test
    public void reloadsOnPullAndOnResume() throws Exception {
        startServer(data());
        View v = mine("10001", MAC1);
        waitUntil(() -> text(v, R.id.tv_name).length() > 0);
        settle();
        // The baseline is taken after settling, so loads from opening the tab are not counted.
        int before = loads();
        ((PullRefreshContainer) v.findViewById(R.id.pull_refresh_container)).autoRefresh();
        waitUntil(() -> loads() == before + 1);
        // Pausing and resuming main reloads once more.
        main.pause().resume();
        waitUntil(() -> loads() == before + 2);
    }

    @Test
    public void rowsAndButtonsOpenTheirScreens() throws Exception {
        startServer(data());
        View v = mine("10001", MAC1);
        // rows and pages are parallel arrays. Each row's click must open a web page whose URL
        // contains the matching name plus ".jhtml".
        int[] rows = {R.id.user_profile_bidding, R.id.user_profile_recycle, R.id.user_profile_statistic, R.id.user_profile_detail,
                R.id.user_profile_profit, R.id.user_profile_message, R.id.user_profile_invitation,
                R.id.user_profile_asset_container, R.id.user_profile_unreceived_container, R.id.rl_user_info};
        String[] pages = {"myInvest", "myAttornRecord", "center/invest", "payManage", "couponList", "sysMsgManage", "inviter",
                "moneyStatisc", "receiveAmount", "memberInfo"};
        for (int i = 0; i < rows.length; i++) {
            v.findViewById(rows[i]).performClick();
            runMainThread();
            // The page name is the assertion message, so a failure names the row.
            assertTrue(pages[i], nextStarted(WebActivity.class).getStringExtra(MyWebView.URL).contains(pages[i] + ".jhtml"));
        }
        v.findViewById(R.id.user_profile_recharge).performClick();
        runMainThread();
        nextStarted(ChargeActivity.class);
        v.findViewById(R.id.user_profile_deposit).performClick();
        runMainThread();
        nextStarted(WithdrawActivity.class);
    }

    @Test
    public void logoutClearsTokenAndPatternAndReturnsToMain() throws Exception {
        startServer(data());
        View v = mine("10001", MAC1);
        // A pattern password is set first, so the test can show that logout removes it.
        AccountDataProvider.instance().getToken().patternpassword().setPatterPassword("sha1");
        v.findViewById(R.id.bt_logOut).performClick();
        Intent intent = nextStarted(MainActivity.class);
        // Main is restarted with FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(AccountDataProvider.instance().isLogin());
        assertNull(AccountDataProvider.instance().getPatterToken());
        assertEquals("", AccountDataProvider.instance().getSharedPreferences().getString("10001", ""));
    }
}
