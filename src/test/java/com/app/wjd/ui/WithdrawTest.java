/*
 * Robolectric tests of the withdraw screen, reached as a member would reach it. openWithdraw
 * starts the server, takes a logged-in main screen from ChargeTest, opens the my-account tab, taps
 * withdraw, and waits until the balance is shown. The first test checks the figures shown and the
 * amount in Chinese numerals. Submitting asks the fee first, then the withdraw request, then opens
 * the payment web page. The history button opens the withdrawal list. The second test shows that
 * an empty amount is refused with a toast and no fee request.
 */
package com.app.wjd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.R;
import com.app.wjd.core.TabBar;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.SinaWebActivity;
import com.app.wjd.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends AppTestCase {
    /** Opens withdraw from the my-account tab's button, as the app does. */
    private WithdrawActivity openWithdraw() throws Exception {
        startServer(data());
        MainActivity main = ChargeTest.loggedIn();
        ((RadioButton) ((TabBar) main.findViewById(R.id.tabBar)).getChildAt(3)).performClick();
        runMainThread();
        main.findViewById(R.id.user_profile_deposit).performClick();
        // Not setup(): its visible() idles the main looper, where the account tab's pull layout posts forever.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, nextStarted(WithdrawActivity.class)).create().start().resume().get();
        // A non-empty balance marks the arrival of the member data the other assertions read.
        waitUntil(() -> !text(withdraw, R.id.withdraw_balance).isEmpty());
        return withdraw;
    }

    @Test
    public void withdrawAsksTheFeeThenOpensThePaymentPage() throws Exception {
        WithdrawActivity withdraw = openWithdraw();
        assertEquals("12500.00元", text(withdraw, R.id.withdraw_balance));
        assertEquals("320", text(withdraw, R.id.withdraw_point));
        assertEquals("12000.00元", text(withdraw, R.id.withdraw_available_amount));
        ((EditText) withdraw.findViewById(R.id.withdraw_amount)).setText("100.5");
        // 100.5 becomes 100 yuan 5 jiao: 壹佰元伍角.
        assertEquals("壹佰元伍角", text(withdraw, R.id.withdraw_amount_chinese));

        withdraw.findViewById(R.id.withdraw_commit).performClick();
        Intent page = ChargeTest.awaitStarted(SinaWebActivity.class);
        // The fee request carries the amount exactly as typed; the withdraw request carries the
        // fixture card "C1".
        assertEquals("100.5", server.requests("/app/getSinaWithdrawCounterFee.jhtml").get(0).get("amount"));
        assertEquals("C1", server.requests("/app/appWithdraw.jhtml").get(0).get("cardId"));
        // The page URL is built on the test server's host with the member's uid and the typed
        // amount.
        assertTrue(page.getStringExtra(MyWebView.URL).startsWith(server.host() + "/pay/withdraw?uid=10001&amount=100.5"));
        assertEquals("提现", page.getStringExtra(SinaWebActivity.TITLE));

        withdraw.findViewById(R.id.withdraw_history).performClick();
        assertTrue(nextStarted(WebActivity.class).getStringExtra(MyWebView.URL).endsWith("/center/withdrawList.jhtml?"));
    }

    @Test
    public void emptyAmountIsRefusedAndAsksNothing() throws Exception {
        WithdrawActivity withdraw = openWithdraw();
        withdraw.findViewById(R.id.withdraw_commit).performClick();
        runMainThread();
        // The refusal toast reuses the amount field's hint string.
        assertEquals(withdraw.getString(R.string.withdraw_money_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/app/getSinaWithdrawCounterFee.jhtml").isEmpty());
    }
}
