/*
 * Robolectric tests of the account-opening screen, run against the test server. openAsNewMember
 * blanks member lisi's idcard and realName in the fixture, logs lisi in, and takes the screen that
 * UserToken.goPage starts. submit fills both fields, clicks register and runs the main thread. One
 * test checks that a valid submission posts the name, ID number and uid, then starts
 * BindCardActivity. The other checks that each empty field is refused in turn and that a server
 * refusal leaves the user on this screen.
 */
package com.app.wjd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.R;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.ui.bindcard.BindCardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class OpenAccountTest extends AppTestCase {
    private OpenAccountActivity activity;

    /** Member lisi without an account yet, logged in; the app's own goPage opens the screen. */
    private void openAsNewMember() throws Exception {
        JsonObject data = data();
        JsonObject lisi = data.getAsJsonArray("members").get(1).getAsJsonObject();
        // Both edits come before startServer(data), so the server starts with lisi lacking
        // identity data.
        lisi.addProperty("idcard", "");
        lisi.addProperty("realName", "");
        startServer(data);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last argument "1" is the isTrue state. As LockTest shows, "1" makes goPage start
        // OpenAccountActivity.
        UserToken token = new UserToken("", "lisi", lisi.get("mac").getAsString(), "10002", "1");
        AccountDataProvider.instance().save(token);
        token.goPage(main);
        activity = open(OpenAccountActivity.class, nextStarted(OpenAccountActivity.class));
    }

    private void submit(String name, String id) {
        ((EditText) activity.findViewById(R.id.et_realName)).setText(name);
        ((EditText) activity.findViewById(R.id.et_idNo)).setText(id);
        activity.findViewById(R.id.btn_register).performClick();
        runMainThread();
    }

    @Test
    public void memberOpensAccountThenBindsCard() throws Exception {
        openAsNewMember();
        submit("李四", "320102198805052345");
        waitUntil(() -> !server.requests("/app/openAccount.jhtml").isEmpty());
        Map<String, String> sent = server.requests("/app/openAccount.jhtml").get(0);
        assertEquals("李四", sent.get("realName"));
        assertEquals("320102198805052345", sent.get("idcard"));
        assertEquals("10002", sent.get("uid"));
        // peek does not consume the intent, which leaves it for nextStarted to check and take.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(BindCardActivity.class);
    }

    @Test
    public void emptyNameThenEmptyIdThenServerRefusalStayHere() throws Exception {
        openAsNewMember();
        EditText name = activity.findViewById(R.id.et_realName);
        EditText id = activity.findViewById(R.id.et_idNo);
        submit("", "");
        // Only the first empty field is flagged: the name gets the error and the ID field stays
        // clear.
        assertEquals("真实姓名不能为空", String.valueOf(name.getError()));
        assertNull(id.getError());
        submit("李四", "");
        assertEquals("身份证号不能为空", String.valueOf(id.getError()));
        // The pause gives any stray request 300 ms to reach the server before the test asserts
        // that none arrived.
        Thread.sleep(300);
        assertTrue(server.requests("/app/openAccount.jhtml").isEmpty());
        submit("李四", "110101199001011234");
        // This ID number is zhangsan's (MineTest shows it for uid 10001), so the server answers
        // with the already-opened message.
        waitUntil(() -> "该身份证号已开户".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
