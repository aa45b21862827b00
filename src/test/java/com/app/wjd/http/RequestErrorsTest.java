/*
 * Runs the app's requests against a local server to check the common parameters they carry and how
 * each outcome is handled. A passing status is silent and the pay-password status shows its text.
 * A bad sign logs the user out and opens the login page, and an unreachable server shows the
 * network message. HTTP error codes show the API's error text, or post UnAuthorizedErrorEvent for
 * 401. The helpers share state only through AccountDataProvider and the server that AppTestCase
 * starts.
 */
package com.app.wjd.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.app.wjd.AppTestCase;
import com.app.wjd.LegionModule;
import com.app.wjd.MainActivity;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.LoginSession;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.http.apis.UserInfoResult;
import com.app.wjd.http.event.UnAuthorizedErrorEvent;
import com.app.wjd.thirdparty.bus.PostFromAnyThreadBus;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.ui.HomeFragment;
import com.app.wjd.ui.UserInfoRequest;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RequestErrorsTest extends AppTestCase {
    /**
     * Runs one UserInfoRequest and blocks until its onFinally hook runs, so what follows sees a
     * finished request whether it passed or failed; the one-element array lets the anonymous class
     * set a flag the lambda reads.
     */
    private static void request() {
        boolean[] done = {false};
        new UserInfoRequest() {
            @Override
            protected void onFinally() {
                done[0] = true;
            }
        }.execute();
        waitUntil(() -> done[0]);
    }

    private static void login(String uid, String mac) {
        // Replacing the saved token is how each step switches user; the uid and mac here are the
        // values the request signs with.
        AccountDataProvider.instance().save(new UserToken("", "n", mac, uid, "0"));
    }

    @Test
    public void requestsCarryTheCommonParams() throws Exception {
        // tokenId is read from the JPushToken preference, so it is written before MainActivity
        // sends its first index request.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("JPushToken", "T1").commit();
        startServer(data());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The index request is sent off the test thread, so the test polls the server log before
        // reading the first recorded query.
        waitUntil(() -> !server.requests("/app/getIndexInfo.jhtml").isEmpty());
        Map<String, String> q = server.requests("/app/getIndexInfo.jhtml").get(0);
        assertEquals("2.0.0", q.get("appVer"));
        assertEquals("2.0.0", q.get("versionNo"));
        assertEquals("0", q.get("type"));
        assertEquals("T1", q.get("tokenId"));
        assertTrue(q.get("User-Agent").startsWith("com.app.wjd/"));
        // No token is saved in this test, so the request carries no uid.
        assertNull(q.get("uid"));
    }

    @Test
    public void statusesPassClearTheLoginOrShowTheirMessage() throws Exception {
        startServer(data());
        // No activity is built in this test, so a HomeFragment is injected before any request
        // runs.
        Injector.inject(new HomeFragment());
        login("10001", "0f1e2d3c4b5a69788796a5b4c3d2e1f0");
        request(); // the stand-in answers 0000 only to a right sign
        Map<String, String> q = server.requests("/app/getMembers.jhtml").get(0);
        assertEquals("10001", q.get("uid"));
        // The sign is the MD5 of uid, then the time the request itself sent, then the mac, so the
        // test rebuilds it from the recorded time.
        assertEquals(UserToken.getMD5("10001" + q.get("time") + "0f1e2d3c4b5a69788796a5b4c3d2e1f0"), q.get("sign"));
        assertNull(ShadowToast.getTextOfLatestToast());
        // checkStatus on a parsed 0001 status returns without throwing, so that code passes as
        // well.
        new Gson().fromJson("{\"status\":{\"code\":\"0001\"}}", UserInfoResult.class).checkStatus();

        // Member 10002 is answered with the pay-password status, whose message becomes the latest
        // toast.
        login("10002", "a1b2c3d4e5f60718293a4b5c6d7e8f90");
        request();
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());

        // A wrong mac makes the sign fail, which clears the login and the pattern token and opens
        // the login page as a new cleared task.
        login("10001", "wrong");
        request();
        assertFalse(LoginSession.isLogin());
        assertNull(AccountDataProvider.instance().getPatterToken());
        Intent login = nextStarted(WebActivity.class);
        assertTrue(login.getStringExtra(MyWebView.URL).contains("/appLogin.jhtml"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, login.getFlags());

        // With the server stopped the request fails before any response exists, and the generic
        // network message is shown instead.
        server.stop();
        request();
        assertEquals("网络异常请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorsShowTheApiTextOrPostUnauthorized() throws Exception {
        // One-element arrays let the server's handler thread read the status and page that the
        // test changes between requests.
        int[] status = {0};
        String[] page = {null};
        // Port 0 lets the system pick a free port, which is read back when the API host is set.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // Unless a page is set, the body is the API's error object with the status in its
            // text, so each toast shows which response was read.
            byte[] body = (page[0] != null ? page[0] : "{\"code\":\"E\",\"text\":\"错误" + status[0] + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status[0], body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        // The API_HOST system property points the app's requests at this server for the rest of
        // the test.
        System.setProperty(LegionModule.API_HOST, "http://127.0.0.1:" + http.getAddress().getPort());
        int[] unauthorized = {0};
        // Counts UnAuthorizedErrorEvent posts from the bus.
        Object subscriber = new Object() {
            @Subscribe
            public void on(UnAuthorizedErrorEvent event) {
                unauthorized[0]++;
            }
        };
        PostFromAnyThreadBus.instance().register(subscriber);
        try {
            Injector.inject(new HomeFragment());
            for (int code : new int[]{400, 404}) {
                status[0] = code;
                request();
                assertEquals("错误" + code, ShadowToast.getTextOfLatestToast());
            }
            page[0] = "<html><body>Not Found</body></html>"; // a page that is not the API's error object
            request();
            // The status is still 404 from the loop, and a body that is not the error object falls
            // back to the code and reason phrase.
            assertEquals("404 Not Found", ShadowToast.getTextOfLatestToast());
            page[0] = null;
            status[0] = 401;
            request();
            // A 401 posts an event instead of showing a toast, and the bus may deliver it from
            // another thread, hence the wait.
            waitUntil(() -> unauthorized[0] == 1);
        } finally {
            // The bus registration, host property and server are undone even when an assertion
            // fails, so later tests use the default host.
            PostFromAnyThreadBus.instance().unregister(subscriber);
            System.clearProperty(LegionModule.API_HOST);
            http.stop(0);
        }
    }
}
