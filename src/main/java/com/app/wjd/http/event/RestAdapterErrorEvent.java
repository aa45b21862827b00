package com.app.wjd.http.event;

import retrofit.RetrofitError;

/**
 * Posted on the bus by RestErrorHandler: The server answered with an HTTP error other than 401.
 */
public class RestAdapterErrorEvent {
    private final RetrofitError cause;

    public RestAdapterErrorEvent(RetrofitError cause) {
        this.cause = cause;
    }

    public RetrofitError getCause() {
        return cause;
    }
}
