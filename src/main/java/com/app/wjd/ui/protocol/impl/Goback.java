/*
 * Handles goback by closing the current page when that page is a WebActivity.
 */
package com.app.wjd.ui.protocol.impl;

import android.content.Context;

import com.app.wjd.ui.protocol.Protocol;
import com.app.wjd.ui.web.WebActivity;

public class Goback implements Protocol {
    @Override
    public void process(Context context, String url) {
        // Any other context is left alone, so outside a WebActivity the call does nothing.
        if (context instanceof WebActivity) {
            WebActivity activity = (WebActivity) context;
            activity.finish();
        }
    }

    @Override
    public String getProtocol() {
        return "goback";
    }

}
