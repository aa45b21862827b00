/*
 * Logs to Android's log under the single tag wjd.
 */
package com.app.wjd.core;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public final class Ln {
    private static final String TAG = "wjd";

    private Ln() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(Throwable throwable) {
        // String.valueOf turns a null message into the text null.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
