package com.app.wjd.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The User-Agent value sent with every request: the app's package and version, then the device's
 * Android version and model.
 */
public class UserAgentProvider {
    private final Context context;
    private String userAgent;

    public UserAgentProvider(Context context) {
        this.context = context;
    }

    public String get() {
        if (userAgent == null) {
            String version = "";
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                // the app's own package is always installed
            }
            userAgent = context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        }
        return userAgent;
    }
}
