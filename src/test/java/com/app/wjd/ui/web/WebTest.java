package com.app.wjd.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.R;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.ui.BorrowNewActivity;
import com.app.wjd.ui.MainTabSwitcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebTest extends AppTestCase {
    /**
     * PAGE has no query, so the parameters added to it start with '?'.
     */
    private static final String PAGE = "http://h/page";

    private static WebActivity web() {
        return open(WebActivity.class, WebActivity.create(RuntimeEnvironment.getApplication(), PAGE));
    }

    /**
     * Each screen tested here, SinaWebActivity included, keeps its WebView under R.id.wv_webView.
     */
    private static ShadowWebView shadow(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv_webView));
    }

    @Test
    public void pagesLoadWithTitleAndRunLinks() {
        WebActivity activity = web();
        WebView view = activity.findViewById(R.id.wv_webView);
        // With no saved push token, tokenId is present but empty, and versionNo=2.0.0 follows it.
        assertEquals(PAGE + "?tokenId=&versionNo=2.0.0", shadow(activity).getLastLoadedUrl());
        shadow(activity).getWebChromeClient().onReceivedTitle(view, "公告");
        assertEquals("公告", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ProgressBar progress = activity.findViewById(R.id.progress_bar);
        // Below 100 the bar stays visible and shows the latest value: 60 after 10 then 60.
        for (int p : new int[]{10, 60}) shadow(activity).getWebChromeClient().onProgressChanged(view, p);
        assertEquals(View.VISIBLE + " 60", progress.getVisibility() + " " + progress.getProgress());
        shadow(activity).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // True means the WebView does not load the link itself; the app runs it and starts the
        // new-borrow screen.
        assertTrue(shadow(activity).getWebViewClient().shouldOverrideUrlLoading(view, "5jd://newBorrow"));
        nextStarted(BorrowNewActivity.class);

        // SinaWebActivity loads its URL undecorated and takes its title from the TITLE extra
        // rather than from the page.
        Intent pay = SinaWebActivity.create(activity, PAGE).putExtra(SinaWebActivity.TITLE, "支付");
        SinaWebActivity sina = open(SinaWebActivity.class, pay);
        assertEquals(PAGE, shadow(sina).getLastLoadedUrl());
        assertEquals("支付", ((TextView) sina.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadow(sina).getWebViewClient() instanceof MyWebViewClient);

        // The host is built with the pay intent, which is the only way PAGE reaches the fragment
        // here; the fragment decorates it as WebActivity does, unlike SinaWebActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, pay).setup().get();
        WebFragment fragment = new WebFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(PAGE + "?tokenId=&versionNo=2.0.0", shadowOf((WebView) fragment.getView()).getLastLoadedUrl());
    }

    @Test
    public void urlCarriesTokenIdOrSignature() {
        // A saved JPushToken becomes the tokenId value, and an existing query is extended with
        // '&'.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("JPushToken", "T1").commit();
        MyWebView view = new MyWebView(RuntimeEnvironment.getApplication());
        view.loadUrl(PAGE + "?a=1");
        assertEquals(PAGE + "?a=1&tokenId=T1&versionNo=2.0.0", shadowOf(view).getLastLoadedUrl());
        // Once a user token is saved, tokenId gives way to time, sign and uid; sign is the MD5 of
        // uid + time + mac, here "10001" + time + "MAC".
        AccountDataProvider.instance().save(new UserToken("", "n", "MAC", "10001", "0"));
        for (String url : new String[]{PAGE, PAGE + "?a=1"}) {
            view.loadUrl(url);
            // The timestamp is not fixed, so it is read back from the loaded URL and used to
            // rebuild the expected sign.
            String loaded = shadowOf(view).getLastLoadedUrl(), time = loaded.replaceAll(".*time=(\\d+).*", "$1");
            // For example, PAGE at time t must load
            // PAGE?time=t&sign=md5("10001"+t+"MAC")&uid=10001&versionNo=2.0.0, and PAGE?a=1 takes
            // the same parameters after '&'.
            assertEquals(url + (url.contains("?") ? "&" : "?") + "time=" + time + "&sign=" + UserToken.getMD5("10001" + time + "MAC")
                    + "&uid=10001&versionNo=2.0.0", loaded);
        }
    }

    @Test
    public void backWalksHistoryThenCloses() {
        WebActivity activity = web();
        // Two history entries leave room for one step back before the screen has to close.
        shadow(activity).pushEntryToHistory(PAGE);
        shadow(activity).pushEntryToHistory(PAGE + "/2");
        View close = activity.findViewById(R.id.btn_close);
        // The first back walks the WebView history and shows the close button instead of
        // finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(1, shadow(activity).getGoBackInvocations());
        assertEquals(View.VISIBLE, close.getVisibility());
        assertFalse(activity.isFinishing());
        // With no history left, the second back finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clientRunsProtocolLinksAndHandlesErrors() {
        WebActivity activity = web();
        WebView view = activity.findViewById(R.id.wv_webView);
        WebViewClient client = shadow(activity).getWebViewClient();
        // An array, so the anonymous handler can record the call.
        boolean[] cancelled = {false};
        client.onReceivedSslError(view, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        // An SSL error makes the client cancel the handler.
        assertTrue(cancelled[0]);
        // A connection error starts NetworkExceptionActivity.
        client.onReceivedError(view, WebViewClient.ERROR_CONNECT, "refused", PAGE);
        NetworkExceptionActivity error = open(NetworkExceptionActivity.class, nextStarted(NetworkExceptionActivity.class));
        error.findViewById(R.id.ll_content).performClick();
        runMainThread(); // the debounced click is enabled again
        // Tapping the content returns to MainActivity with CLEAR_TOP alone.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextStarted(MainActivity.class).getFlags());
        // Back is consumed and also starts MainActivity.
        assertTrue(error.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        nextStarted(MainActivity.class);

        assertTrue(client.shouldOverrideUrlLoading(view, "http://h/jump?to=5jd%3A%2F%2Fmore"));
        assertEquals(MainTabSwitcher.TAB_MORE, nextStarted(MainActivity.class).getIntExtra(MainActivity.Tab, -1));
        assertTrue(client.shouldOverrideUrlLoading(view, "http://h/x#5jd://borrow"));
        assertEquals(MainTabSwitcher.TAB_INVESTMENT, nextStarted(MainActivity.class).getIntExtra(MainActivity.Tab, -1));
        assertFalse(client.shouldOverrideUrlLoading(view, PAGE + "/next"));
        assertFalse(client.shouldOverrideUrlLoading(view, "5jd://unknown"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
