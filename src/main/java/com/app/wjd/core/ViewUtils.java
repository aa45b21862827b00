/*
 * Sets a view's visibility; hiding always uses GONE, so the hidden view also gives up its layout
 * space.
 */
package com.app.wjd.core;

import android.view.View;

/**
 * Visibility helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
