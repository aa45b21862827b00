package com.app.wjd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.R;
import com.app.wjd.core.CProgress;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.ui.protocol.Collections;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.SinaWebActivity;
import com.app.wjd.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ChargeTest extends AppTestCase {
    /** MainActivity (which injects the gateway) with member 10001 of the data file logged in. */
    public static MainActivity loggedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Member 10001 with this mac is the login that the other tests here also sign requests
        // with.
        AccountDataProvider.instance().save(new UserToken("", "zhangsan", "0f1e2d3c4b5a69788796a5b4c3d2e1f0", "10001", "0"));
        return main;
    }

    /** Waits for the next activity the app starts, which must be of this class. */
    public static Intent awaitStarted(Class<?> type) {
        // peekNextStartedActivity does not consume the intent, so nextStarted can then take it and
        // check its class.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // asSubclass throws ClassCastException when the class given is not an Activity.
        return nextStarted(type.asSubclass(android.app.Activity.class));
    }

    private ChargeActivity openCharge() throws Exception {
        startServer(data());
        Collections.override(loggedIn(), "5jd://recharge");
        ChargeActivity charge = open(ChargeActivity.class, nextStarted(ChargeActivity.class));
        // The balance is filled only after the account data comes back, so a non-empty balance
        // marks the screen as loaded.
        waitUntil(() -> !text(charge, R.id.charge_balance).isEmpty());
        return charge;
    }

    @Test
    public void rechargeSendsAmountAndCardThenOpensThePaymentPage() throws Exception {
        ChargeActivity charge = openCharge();
        assertEquals("12500.00元", text(charge, R.id.charge_balance));
        ((EditText) charge.findViewById(R.id.charge_ammount)).setText("1234.56");
        // The Chinese line follows the typed text with no other action, and it matches
        // MoneyUtils.toChinese for the same amount.
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", text(charge, R.id.charge_ammount_chinese));

        charge.findViewById(R.id.charge_commit).performClick();
        // Running pending transactions makes the loading dialog fragment findable by its tag right
        // after the click.
        charge.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(charge.getSupportFragmentManager().findFragmentByTag(CProgress.LOADING_TAG));
        Intent page = awaitStarted(SinaWebActivity.class);
        Map<String, String> sent = server.requests("/app/appRecharge.jhtml").get(0);
        assertEquals("1234.56", sent.get("amount"));
        assertEquals("C1", sent.get("cardId"));
        // The payment URL starts with the server host and carries the uid and amount just sent.
        assertTrue(page.getStringExtra(MyWebView.URL).startsWith(server.host() + "/pay/recharge?uid=10001&amount=1234.56"));
        assertEquals("充值", text(open(SinaWebActivity.class, page), R.id.tv_title));
        // Once the payment page has opened, the loading fragment is gone.
        charge.getSupportFragmentManager().executePendingTransactions();
        assertNull(charge.getSupportFragmentManager().findFragmentByTag(CProgress.LOADING_TAG));

        charge.findViewById(R.id.charge_log).performClick();
        // The log button opens the recharge list in a plain WebActivity, not SinaWebActivity.
        assertTrue(nextStarted(WebActivity.class).getStringExtra(MyWebView.URL).endsWith("/center/rechargeList.jhtml?"));
    }

    @Test
    public void emptyAmountIsRefusedAndSendsNothing() throws Exception {
        ChargeActivity charge = openCharge();
        ((EditText) charge.findViewById(R.id.charge_ammount)).setText("");
        charge.findViewById(R.id.charge_commit).performClick();
        // The refusal toast is posted to the main looper, so the looper runs before the toast is
        // read.
        runMainThread();
        assertEquals(charge.getString(R.string.charge_please_enter_money), ShadowToast.getTextOfLatestToast());
        // The empty amount is caught before any recharge request goes out.
        assertTrue(server.requests("/app/appRecharge.jhtml").isEmpty());
    }
}
