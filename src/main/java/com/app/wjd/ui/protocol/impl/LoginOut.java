/*
 * Handles loginOut by opening WebActivity on a fixed login page URL, passed under the
 * MyWebView.URL extra; the incoming URL is not read.
 */
package com.app.wjd.ui.protocol.impl;

import android.content.Context;
import android.content.Intent;

import com.app.wjd.ui.protocol.Protocol;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;

public class LoginOut implements Protocol {

    @Override
    public String getProtocol() {
        return "loginOut";
    }

    @Override
    public void process(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // Clears any activities stacked above an existing WebActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MyWebView.URL, "http://portal.example/appLogin.jhtml?type=0");
        context.startActivity(intent);
    }
}
