/*
 * Shows a menu of four rows, each opening a web page in WebActivity. The click methods are reached
 * through MoreFragment$$ViewBinder. Each one passes its page address to creatIntent, which puts it
 * under the MyWebView.URL key.
 */
package com.app.wjd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.app.wjd.BaseFragment;
import com.app.wjd.R;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;

public class MoreFragment extends BaseFragment {
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.activity_more, null);
    }

    @OnClick(R.id.fl_news)
    public void news() {
        Intent intent = creatIntent("http://app.example/news.jhtml");
        startActivity(intent);
    }

    @OnClick(R.id.fl_help)
    public void help() {
        Intent intent = creatIntent("http://app.example/help.jhtml");
        startActivity(intent);
    }

    @OnClick(R.id.fl_about)
    public void about() {
        Intent intent = creatIntent("http://app.example/aboutUs.jhtml");
        startActivity(intent);
    }

    @OnClick(R.id.fl_save)
    public void save() {
        Intent intent = creatIntent("http://app.example/warrant.jhtml?");
        startActivity(intent);
    }

    /**
     * Uses getActivity() as the context, so it must only be called while the fragment is attached,
     * as it is during a click on the fragment's own views.
     */
    @NonNull
    private Intent creatIntent(String url) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra(MyWebView.URL, url);
        return intent;
    }
}
