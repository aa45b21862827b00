package com.app.wjd.http.event;

import retrofit.RetrofitError;

/**
 * Posted on the bus by RestErrorHandler: The server answered HTTP 401.
 */
public class UnAuthorizedErrorEvent {
    private final RetrofitError cause;

    public UnAuthorizedErrorEvent(RetrofitError cause) {
        this.cause = cause;
    }

    public RetrofitError getCause() {
        return cause;
    }
}
