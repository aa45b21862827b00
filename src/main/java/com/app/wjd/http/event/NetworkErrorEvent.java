package com.app.wjd.http.event;

import retrofit.RetrofitError;

/**
 * Posted on the bus by RestErrorHandler: A request failed before an HTTP answer came back.
 */
public class NetworkErrorEvent {
    private final RetrofitError cause;

    public NetworkErrorEvent(RetrofitError cause) {
        this.cause = cause;
    }

    public RetrofitError getCause() {
        return cause;
    }
}
