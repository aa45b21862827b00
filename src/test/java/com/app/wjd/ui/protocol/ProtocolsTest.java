package com.app.wjd.ui.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.ui.BorrowNewActivity;
import com.app.wjd.ui.ChargeActivity;
import com.app.wjd.ui.OpenAccountActivity;
import com.app.wjd.ui.RegisterActivity;
import com.app.wjd.ui.WithdrawActivity;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProtocolsTest extends AppTestCase {
    /**
     * TOP clears the activities above the target, and SINGLE also reuses an instance already on
     * top; flags are compared whole, so any extra flag fails a case.
     */
    private static final int TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP, SINGLE = TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    @Test
    public void eachProtocolOpensWhatItNames() {
        WebActivity web = open(WebActivity.class, WebActivity.create(RuntimeEnvironment.getApplication(), "http://h/page"));
        // Each row holds the link name, the activity expected, its exact flags and its Tab extra
        // (-1 when absent); more picks tab 4, borrow tab 1, and user opens MainActivity with no
        // tab.
        Object[][] cases = {
                {"index", MainActivity.class, TOP, -1}, {"user", MainActivity.class, SINGLE, -1},
                {"more", MainActivity.class, SINGLE, 4}, {"borrow", MainActivity.class, SINGLE, 1},
                {"newBorrow", BorrowNewActivity.class, SINGLE, -1}, {"register", RegisterActivity.class, TOP, -1},
                {"recharge", ChargeActivity.class, SINGLE, -1}, {"withdraw", WithdrawActivity.class, SINGLE, -1},
                {"loginOut", WebActivity.class, TOP, -1}, {"openAccount", OpenAccountActivity.class, TOP, -1}};
        for (Object[] c : cases) {
            // Every link carries a query, so recognising and running it must ignore the
            // parameters.
            String link = "5jd://" + c[0] + "?from=page";
            assertTrue(link, Collections.contain(link));
            Collections.override(web, link);
            Intent intent = nextStarted((Class<? extends Activity>) c[1]);
            assertEquals(link, c[2], intent.getFlags());
            assertEquals(link, c[3], intent.getIntExtra(MainActivity.Tab, -1));
            // Only loginOut, which reopens WebActivity, must carry a URL with /appLogin.jhtml;
            // String.valueOf turns a missing URL into "null", so the check never throws.
            assertEquals(c[1] == WebActivity.class, String.valueOf(intent.getStringExtra(MyWebView.URL)).contains("/appLogin.jhtml"));
        }
        assertFalse(web.isFinishing());
        Collections.override(web, "5jd://goback");
        assertTrue(web.isFinishing());
    }

    @Test
    public void onlyKnown5jdLinksAreProtocols() {
        // Empty text, an unknown name, the http scheme and a scheme without // are all rejected.
        for (String link : new String[]{"", "5jd://unknown", "http://index", "5jd:index"}) {
            assertFalse(link, Collections.contain(link));
        }
        // The same goback that closed the WebActivity above leaves a plain Activity running.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        Collections.override(other, "5jd://goback");
        assertFalse(other.isFinishing());
    }
}
