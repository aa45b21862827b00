/*
 * Builds Retrofit API proxies from a given RestAdapter, as HttpOutboundGateway does, but keeps no
 * shared instance. Its APP_SERVER is the bare host without the "/app" path.
 */
package com.app.wjd.http;

import android.content.Context;

import retrofit.RestAdapter;

public class HttpSpGateway {
    public static final String APP_SERVER = "https://app.lending.example";
    Context context;
    protected RestAdapter restAdapter;

    public HttpSpGateway() {
    }

    public <T> T delegate(final Class<T> service) {
        return restAdapter.create(service);
    }

    public HttpSpGateway(RestAdapter restAdapter, Context context) {
        this.context = context;
        this.restAdapter = restAdapter;
    }

}
