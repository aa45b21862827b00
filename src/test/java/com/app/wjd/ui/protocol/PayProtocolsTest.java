package com.app.wjd.ui.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.ui.ChargeTest;
import com.app.wjd.ui.bindcard.BindCardActivity;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.SinaWebActivity;

import org.junit.Test;

public class PayProtocolsTest extends AppTestCase {
    @Test
    public void payProtocolsOpenThePayApiPageWithTheirTitle() throws Exception {
        startServer(data());
        MainActivity main = ChargeTest.loggedIn();
        String[][] cases = {
                {"setPayPass", "setPayPassword", "设置支付密码及授权"},
                {"modifyPayPass", "modifyPayPassword", "修改支付密码"},
                {"findPayPass", "findPayPassword", "找回支付密码"},
                {"withholdAuthority", "withholdAuthority", "设置支付密码及授权"}};
        for (String[] c : cases) {
            Collections.override(main, "5jd://" + c[0]);
            Intent page = ChargeTest.awaitStarted(SinaWebActivity.class);
            // Only the prefix up to uid is compared, so any parameters after it may vary.
            assertTrue(c[0], page.getStringExtra(MyWebView.URL).startsWith(server.host() + "/pay/" + c[1] + "?uid=10001"));
            assertEquals(c[2], page.getStringExtra(SinaWebActivity.TITLE));
        }

        Collections.override(main, "5jd://bingCard");
        ChargeTest.awaitStarted(BindCardActivity.class);
        // Counts every request to the withhold-authority API made by all the links above, bingCard
        // included; any other count than two fails.
        assertEquals(2, server.requests("/app/handle_withhold_authority.jhtml").size());
    }
}
