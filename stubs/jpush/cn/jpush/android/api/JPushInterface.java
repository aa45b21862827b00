/*
 * Stand-in for the JPush push SDK's entry class, which no registry serves. It keeps the two calls
 * the app makes at start and connects to no push service.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
