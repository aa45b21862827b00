package com.app.wjd.ui.protocol.impl;

import android.content.Context;

import com.app.wjd.ui.MainTabSwitcher;
import com.app.wjd.ui.protocol.Protocol;

public class Borrow implements Protocol {

    @Override
    public void process(Context context, String url) {
        MainTabSwitcher.to(context, 1);
    }

    @Override
    public String getProtocol() {
        return "borrow";
    }
}
