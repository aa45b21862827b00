/*
 * Handles openAccount by opening OpenAccountActivity; the URL is not read.
 */
package com.app.wjd.ui.protocol.impl;

import android.content.Context;
import android.content.Intent;

import com.app.wjd.ui.OpenAccountActivity;
import com.app.wjd.ui.protocol.Protocol;

public class openAccount implements Protocol {
    @Override
    public void process(Context context, String url) {
        Intent intent = new Intent(context, OpenAccountActivity.class);
        // Only CLEAR_TOP is set, so the activities stacked above an existing OpenAccountActivity
        // are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public String getProtocol() {
        return "openAccount";
    }
}
