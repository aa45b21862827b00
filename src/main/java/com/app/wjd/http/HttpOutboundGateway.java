/*
 * Wraps a Retrofit RestAdapter to build API proxies and holds the host that the API interfaces
 * prefix to page paths. Only the two-argument constructor sets restAdapter and registers the
 * instance that getInstance returns, which is null until then.
 */
package com.app.wjd.http;

import android.content.Context;

import retrofit.RestAdapter;

public class HttpOutboundGateway {
    public static final String HOST = "https://app.lending.example";
    public static final String APP_SERVER = HOST+"/app";

    private static HttpOutboundGateway httpOutboundGateway;
    Context context;
    protected RestAdapter restAdapter;

    public HttpOutboundGateway() {
    }

    public <T> T delegate(final Class<T> service) {
        return restAdapter.create(service);
    }

    public static HttpOutboundGateway getInstance() {
        return httpOutboundGateway;
    }

    public HttpOutboundGateway(RestAdapter restAdapter, Context context) {
        this.context = context;
        this.restAdapter = restAdapter;
        httpOutboundGateway = this;
    }

}
