/*
 * Routes WebView navigation for the web activities. Certificate errors cancel the load, load
 * errors open NetworkExceptionActivity, and urls that Collections recognises are handed to it with
 * the owning activity instead of being loaded.
 */
package com.app.wjd.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.wjd.core.Ln;
import com.app.wjd.ui.protocol.Collections;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class MyWebViewClient extends WebViewClient {
    private final Activity webActivity;

    public MyWebViewClient(Activity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // pages with an invalid certificate are not loaded
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Context context = view.getContext();
        Intent intent = new Intent(context, NetworkExceptionActivity.class);
        context.startActivity(intent);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // The url is decoded first so the marker search and Collections see plain text; if
            // UTF-8 were unsupported, the raw url is kept and the error is logged.
            url = URLDecoder.decode(url, "UTF-8");
            Ln.d("返回协议" + url);
        } catch (UnsupportedEncodingException e) {
            Ln.e(e);
        }
        int pos = url.indexOf("5jd:");
        if (pos > 0) {
            url = url.substring(pos, url.length());
        }
        if (Collections.contain(url)) {
            Collections.override(webActivity, url);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
