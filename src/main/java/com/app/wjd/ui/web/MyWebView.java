/*
 * A WebView that injects its account data when it is built and rewrites each single-argument
 * loadUrl call so the query carries either signed user credentials or a push token id, plus a
 * version parameter. Every constructor goes through init, so injection is done before any url can
 * be loaded.
 */
package com.app.wjd.ui.web;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.app.wjd.core.Ln;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.thirdparty.dagger.Injector;

import java.util.HashMap;

import javax.inject.Inject;

public class MyWebView extends WebView {

    public static final String URL = "URl";

    @Inject
    AccountDataProvider accountDataProvider;

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Injection must come first, because loadUrl reads accountDataProvider and would otherwise
     * find the field null.
     */
    void init() {
        Injector.inject(this);
        WebSetting.init(this);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void loadUrl(String url) {
        String fullUrl;
        HashMap<String, String> extraHeaders = new HashMap<>();
        final UserToken token = accountDataProvider.getToken();
        if (token != null) {
            String time = String.valueOf(System.currentTimeMillis());
            if (url.contains("?")) {
                fullUrl = url + "&time=" + time + "&sign=" + token.sign(time) + "&uid=" + token.getUid();
            } else {
                fullUrl = url + "?time=" + time + "&sign=" + token.sign(time) + "&uid=" + token.getUid();
            }
        } else {
            if (url.contains("?")) {
                fullUrl = (url + "&tokenId=" + accountDataProvider.getPushToken());
            } else {
                fullUrl = (url + "?tokenId=" + accountDataProvider.getPushToken());
            }
        }
        // Always joined with & because each branch above has already put a query on the url.
        fullUrl = (fullUrl + "&versionNo=2.0.0");

        Ln.d(fullUrl);
        // The two-argument overload is called so this override is not entered again; the header
        // map is empty.
        loadUrl(fullUrl, extraHeaders);
    }
}
