/*
 * Handles user by bringing MainActivity forward; the URL is not read. Unlike Index, it also sets
 * SINGLE_TOP.
 */
package com.app.wjd.ui.protocol.impl;

import android.content.Context;
import android.content.Intent;

import com.app.wjd.MainActivity;
import com.app.wjd.ui.protocol.Protocol;

public class User implements Protocol {
    @Override
    public String getProtocol() {
        return "user";
    }

    @Override
    public void process(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Combined with CLEAR_TOP, this makes an existing MainActivity receive the intent instead
        // of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
