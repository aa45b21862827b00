/*
 * Pull-to-refresh layout that applies one set of gesture settings in every constructor.
 * listenRefresh attaches a handler that lets a pull start only when the content is at its top and
 * forwards refresh starts to a RefreshLister. By default it also schedules a first refresh.
 */
package com.app.wjd.thirdparty.ultra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PullRefreshContainer extends PtrClassicFrameLayout {
    public PullRefreshContainer(Context context) {
        super(context);
        appendConfig();
    }

    public PullRefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        appendConfig();
    }

    public PullRefreshContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        appendConfig();
    }

    /**
     * Refresh fires on release rather than during the pull. The header stays visible while
     * refreshing, and horizontal drags are ignored so that sideways-scrolling children keep them.
     */
    private void appendConfig() {
        setLastUpdateTimeRelateObject(this);
        setKeepHeaderWhenRefresh(true);
        setPullToRefresh(false);
        setResistance(2.5f);
        disableWhenHorizontalMove(true);
    }


    /**
     * Defers autoRefresh by 100 ms through the view's message queue instead of calling it during
     * setup.
     */
    private void postAutoRefresh() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        }, 100);
    }


    /**
     * A null lister leaves any earlier handler in place and schedules no refresh. Each call with a
     * non-null lister replaces the handler.
     */
    public void listenRefresh(final RefreshLister lister, boolean autoRefresh) {
        if (lister != null) {
            setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                    // Defers to the library's check, which blocks a pull while the content can
                    // still scroll up.
                    return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
                }

                public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

                    lister.onRefreshBegin();
                }

            });

            if (autoRefresh)
                postAutoRefresh();
        }
    }

    /**
     * Defaults autoRefresh to true.
     */
    public void listenRefresh(final RefreshLister lister) {
        listenRefresh(lister, true);
    }


    public static interface RefreshLister {
        void onRefreshBegin();
    }
}
