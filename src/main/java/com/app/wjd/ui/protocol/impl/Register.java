/*
 * Handles register by opening RegisterActivity; the URL is not read.
 */
package com.app.wjd.ui.protocol.impl;

import android.content.Context;
import android.content.Intent;

import com.app.wjd.ui.RegisterActivity;
import com.app.wjd.ui.protocol.Protocol;

public class Register implements Protocol {

    @Override
    public void process(Context context, String url) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // CLEAR_TOP is set without SINGLE_TOP, so the activities above an existing
        // RegisterActivity are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public String getProtocol() {
        return "register";
    }

}
