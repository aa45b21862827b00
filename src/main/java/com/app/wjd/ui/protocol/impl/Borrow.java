/*
 * Handles the borrow name by switching the main screen to the investment tab through
 * MainTabSwitcher; the URL itself is not read.
 */
package com.app.wjd.ui.protocol.impl;

import android.content.Context;

import com.app.wjd.ui.MainTabSwitcher;
import com.app.wjd.ui.protocol.Protocol;

public class Borrow implements Protocol {

    @Override
    public void process(Context context, String url) {
        MainTabSwitcher.to(context, MainTabSwitcher.TAB_INVESTMENT);
    }

    @Override
    public String getProtocol() {
        return "borrow";
    }
}
