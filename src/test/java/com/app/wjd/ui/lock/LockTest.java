/*
 * Robolectric tests of web login followed by the gesture lock. webLoginAndSetPattern feeds a
 * loginSuccess link to the login page's WebViewClient, then sets pattern P twice on
 * SetLockActivity. restart clears the session, starts main again, drains the intents it started,
 * and opens UnLockActivity. The tests check the routing after login and unlock, and the signed
 * re-login. They also check the count of wrong patterns and the fifth that ends the login, the
 * "forgot" path, and how link values are decoded. The uid-keyed shared preferences hold the
 * pattern's SHA-1 string between starts.
 */
package com.app.wjd.ui.lock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.R;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.LoginSession;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.ui.OpenAccountActivity;
import com.app.wjd.ui.bindcard.BindCardActivity;
import com.app.wjd.ui.protocol.Collections;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.PatternView.Cell;

public class LockTest extends AppTestCase {
    /**
     * P is five cells: the top row, the centre, then the bottom-right. WRONG is four cells and
     * never matches P.
     */
    static final List<Cell> P = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1), Cell.of(2, 2));
    static final List<Cell> WRONG = Arrays.asList(Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2), Cell.of(1, 2));

    /** Draws the pattern on the screen's PatternView, through the listener it reports to. */
    static void draw(Activity screen, List<Cell> pattern) {
        PatternView view = screen.findViewById(R.id.pl_pattern);
        // The test calls the view's private listener directly instead of sending touch events.
        PatternView.OnPatternListener listener = ReflectionHelpers.getField(view, "mOnPatternListener");
        listener.onPatternStart();
        listener.onPatternDetected(pattern);
    }

    /** The login page (opened by the app) follows the member's loginSuccess link, then the pattern P is set twice. */
    static Intent webLoginAndSetPattern(Intent loginPage, String uid, String mac, String isTrue, String name) {
        // A null page lets tests that start on the lock flow build the login page intent
        // themselves.
        if (loginPage == null) loginPage = WebActivity.create(org.robolectric.RuntimeEnvironment.getApplication(), "http://127.0.0.1/appLogin.jhtml?type=0");
        WebActivity web = open(WebActivity.class, loginPage);
        WebView view = web.findViewById(R.id.wv_webView);
        // The client must return true, taking over the loginSuccess link with its uid, mac,
        // isTrue, name and empty userLogo.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "5jd://loginSuccess?uid=" + uid + "&mac=" + mac + "&isTrue=" + isTrue + "&name=" + name + "&userLogo="));
        SetLockActivity lock = open(SetLockActivity.class, nextStarted(SetLockActivity.class));
        assertEquals("欢迎你:" + name, ((TextView) ((Portrait) lock.findViewById(R.id.portrait)).getChildAt(1)).getText().toString());
        // The pattern is drawn and confirmed, then drawn and confirmed again. The second match
        // finishes the screen.
        draw(lock, P);
        lock.findViewById(R.id.pl_right_button).performClick();
        draw(lock, P);
        lock.findViewById(R.id.pl_right_button).performClick();
        assertTrue(lock.isFinishing());
        // The stored value, keyed by uid, is the pattern's SHA-1 string.
        assertEquals(PatternUtils.patternToSha1String(P), AccountDataProvider.instance().getSharedPreferences().getString(uid, ""));
        return loginPage;
    }

    /** A later start: the pattern user is stored but not logged in; main opens, then the unlock screen on top. */
    static UnLockActivity restart() {
        // Clearing the session makes main find a stored pattern user who is not logged in.
        LoginSession.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return open(UnLockActivity.class, new Intent());
    }

    @Test
    public void webLoginSetsPatternAndOpensMyAccount() throws Exception {
        startServer(data());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) ((android.view.ViewGroup) main.findViewById(R.id.tabBar)).getChildAt(3)).performClick();
        settle();
        Intent loginPage = nextStarted(WebActivity.class);
        assertTrue(loginPage.getStringExtra(MyWebView.URL).contains("appLogin.jhtml"));
        // No member request is made before login.
        assertTrue(server.requests("/app/getMembers.jhtml").isEmpty());
        webLoginAndSetPattern(loginPage, "10001", "0f1e2d3c4b5a69788796a5b4c3d2e1f0", "0", "zhangsan");
        UserToken token = AccountDataProvider.instance().getToken();
        assertEquals("10001", token.getUid());
        assertEquals(3, nextStarted(MainActivity.class).getIntExtra(MainActivity.Tab, -1));
    }

    @Test
    public void rightPatternSignsInAgainAndGoesOn() throws Exception {
        startServer(data());
        webLoginAndSetPattern(null, "10001", "0f1e2d3c4b5a69788796a5b4c3d2e1f0", "0", "zhangsan");
        UnLockActivity unlock = restart();
        assertEquals("欢迎你:zhangsan", ((TextView) ((Portrait) unlock.findViewById(R.id.portrait)).getChildAt(1)).getText().toString());
        draw(unlock, P);
        waitUntil(unlock::isFinishing);
        Map<String, String> sent = server.requests("/app/checkLoginSign.jhtml").get(0);
        // The sign is MD5 of uid + the sent time + the stored mac.
        assertEquals(UserToken.getMD5("10001" + sent.get("time") + "0f1e2d3c4b5a69788796a5b4c3d2e1f0"), sent.get("sign"));
        assertTrue(LoginSession.isLogin());
        // A successful check replaces the stored mac.
        assertNotEquals("0f1e2d3c4b5a69788796a5b4c3d2e1f0", AccountDataProvider.instance().getToken().getMac());
        assertEquals(3, nextStarted(MainActivity.class).getIntExtra(MainActivity.Tab, -1));
    }

    @Test
    public void goesOnByTheAccountStateItGot() throws Exception {
        startServer(data());
        // the page says "not opened" (1); by the next start the server answers "no card" (2)
        webLoginAndSetPattern(null, "10002", "a1b2c3d4e5f60718293a4b5c6d7e8f90", "1", "lisi");
        nextStarted(OpenAccountActivity.class);
        UnLockActivity unlock = restart();
        draw(unlock, P);
        waitUntil(unlock::isFinishing);
        nextStarted(BindCardActivity.class);
        // The unlock saved the server's newer state "2", which routed to BindCardActivity.
        assertEquals("2", AccountDataProvider.instance().getToken().getIsTrue());
    }

    @Test
    public void wrongPatternsAreCountedAndTheFifthEndsTheLogin() throws Exception {
        startServer(data());
        webLoginAndSetPattern(null, "10001", "0f1e2d3c4b5a69788796a5b4c3d2e1f0", "0", "zhangsan");
        UnLockActivity unlock = restart();
        draw(unlock, WRONG);
        // One wrong draw leaves 4 tries, so five are allowed in all.
        assertEquals("手势密码已错误1次，还可以输入4次", ((TextView) unlock.findViewById(R.id.pl_message_text)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        unlock = restart(); // a new lock screen (or a new start) goes on counting
        draw(unlock, WRONG);
        assertEquals("手势密码已错误2次，还可以输入3次", ((TextView) unlock.findViewById(R.id.pl_message_text)).getText().toString());
        // Three more wrong draws reach five and bring up the dialog.
        for (int i = 0; i < 3; i++) draw(unlock, WRONG);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runMainThread();
        assertTrue(unlock.isFinishing());
        // Confirming finishes the screen and clears both the pattern token and the stored pattern.
        // No sign check was ever sent.
        assertNull(AccountDataProvider.instance().getPatterToken());
        assertEquals("", AccountDataProvider.instance().getSharedPreferences().getString("10001", ""));
        assertTrue(server.requests("/app/checkLoginSign.jhtml").isEmpty());
    }

    @Test
    public void forgotClearsPatternAndOpensWebLogin() throws Exception {
        startServer(data());
        webLoginAndSetPattern(null, "10001", "0f1e2d3c4b5a69788796a5b4c3d2e1f0", "0", "zhangsan");
        UnLockActivity unlock = restart();
        // The right button here is the "forgot" action.
        unlock.findViewById(R.id.pl_right_button).performClick();
        assertTrue(nextStarted(WebActivity.class).getStringExtra(MyWebView.URL).contains("appLogin.jhtml"));
        assertNull(AccountDataProvider.instance().getPatterToken());
        assertEquals("", AccountDataProvider.instance().getSharedPreferences().getString("10001", ""));
        AccountDataProvider.instance().cleanPatternToken(); // as a later status 1000 does, with nothing saved
        assertNull(AccountDataProvider.instance().getPatterToken());
    }

    @Test
    public void loginLinkKeepsEncodedAndPaddedValues() {
        WebActivity web = open(WebActivity.class, WebActivity.create(org.robolectric.RuntimeEnvironment.getApplication(), "http://127.0.0.1/appLogin.jhtml?type=0"));
        // The mac keeps its "==" padding and the name is percent-encoded. userLogo is an encoded
        // URL with its own "?" and "&", which must not split the link's query.
        Collections.override(web, "5jd://loginSuccess?uid=10001&mac=MTIz==&isTrue=0&name=%E5%BC%A0%E4%B8%89&userLogo="
                + Uri.encode("http://h/a.png?s=1&t=2"));
        UserToken token = AccountDataProvider.instance().getToken();
        // The token holds the padded mac, the decoded name and the whole logo URL.
        assertEquals("MTIz== 张三 http://h/a.png?s=1&t=2", token.getMac() + " " + token.getName() + " " + token.getLogo());
        nextStarted(SetLockActivity.class);
    }
}
