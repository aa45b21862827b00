package com.app.wjd.ui.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings shared by the app's web views: the platform's pages need JavaScript and DOM storage.
 */
public final class WebSetting {
    private WebSetting() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
