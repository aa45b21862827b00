/*
 * Shows a page in a plain WebView rather than MyWebView, so the url from the intent is loaded
 * without the added account parameters. A title from the intent is replaced by the page's own
 * title once it arrives, a progress bar tracks loading, and navigation is handed to
 * MyWebViewClient. Back first steps through the page history before leaving the activity.
 */
package com.app.wjd.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wjd.BaseActivity;
import com.app.wjd.R;
import com.app.wjd.core.Ln;

public class SinaWebActivity extends BaseActivity {
    /**
     * Intent extra key for the initial title; create does not set it, so callers add it
     * themselves.
     */
    public final static String TITLE = "title";
    @Bind(R.id.wv_webView)
    WebView wvWebView;
    @Bind(R.id.progress_bar)
    ProgressBar progressbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_close)
    TextView btnClose;
    @Bind(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    private WebChromeClient webChromeClient;

    /**
     * Builds the launch intent and stores the url under MyWebView.URL, the same key that onCreate
     * reads back.
     */
    public static Intent create(Context context, String url) {
        Intent intent = new Intent(context, SinaWebActivity.class);
        intent.putExtra(MyWebView.URL, url);
        Ln.d("加载网页:" + url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sina_webview);
        hideBar();
        String title = getIntent().getStringExtra(TITLE);
        tvTitle.setText(title);
        ButterKnife.bind(this);
        WebSetting.init(wvWebView);
        String url = getIntent().getStringExtra(MyWebView.URL);
        wvWebView.loadUrl(url);
        wvWebView.setBackgroundColor(Color.TRANSPARENT);
        webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; any lower value shows it and sets the progress, so a
                // reload brings it back.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String titleString) {
                super.onReceivedTitle(view, titleString);
                tvTitle.setText(titleString);
            }
        };
        wvWebView.setWebChromeClient(webChromeClient);

        wvWebView.setWebViewClient(new MyWebViewClient(this));


    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackKey();
    }

    @OnClick(R.id.btn_refresh)
    public void refresh() {
        wvWebView.reload();
    }

    @OnClick(R.id.btn_close)
    public void close() {
        finish();
    }


    @Override
    protected void onBackKey() {
        // While history remains, back goes one page back and reveals the close button, so the user
        // can leave without stepping through every page.
        if (wvWebView.canGoBack()) {
            wvWebView.goBack();
            btnClose.setVisibility(View.VISIBLE);
        } else {
            super.onBackKey();
        }
    }
}
