package com.app.wjd.thirdparty.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Otto bus whose events are delivered on the main thread, whichever thread posts them (the HTTP
 * error handler posts from the request thread). One bus serves the app: the graph's and
 * {@link #instance()} are the same.
 */
public class PostFromAnyThreadBus extends Bus {
    private static PostFromAnyThreadBus instance;

    public PostFromAnyThreadBus() {
        super(ThreadEnforcer.MAIN);
    }

    public static synchronized PostFromAnyThreadBus instance() {
        if (instance == null) {
            instance = new PostFromAnyThreadBus();
        }
        return instance;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PostFromAnyThreadBus.super.post(event);
                }
            });
        }
    }
}
