/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.app.wjd;

public final class Manifest {
    static public final class permission {
        public final static String JPUSH_MESSAGE = "com.app.wjd.permission.JPUSH_MESSAGE";
    }
}
