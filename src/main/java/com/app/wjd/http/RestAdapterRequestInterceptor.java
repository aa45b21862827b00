/*
 * Runs for each Retrofit request it is attached to and appends query parameters. These are fixed
 * version and type values, the user-agent string sent as a query parameter rather than a header,
 * and the push token when one is stored. While getToken returns a token, it also adds a signed
 * timestamp and the uid.
 */
package com.app.wjd.http;

import android.text.TextUtils;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;

import retrofit.RequestInterceptor;

public class RestAdapterRequestInterceptor implements RequestInterceptor {

    private UserAgentProvider userAgentProvider;
    private AccountDataProvider accountDataProvider;

    public RestAdapterRequestInterceptor(UserAgentProvider userAgentProvider, AccountDataProvider accountDataProvider) {
        this.userAgentProvider = userAgentProvider;
        this.accountDataProvider = accountDataProvider;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addQueryParam("appVer","2.0.0");
        request.addQueryParam("versionNo","2.0.0");
        request.addQueryParam("User-Agent", userAgentProvider.get());
        request.addQueryParam("type", "0");

        String pushToken = accountDataProvider.getPushToken();
        if (!TextUtils.isEmpty(pushToken)) {
            request.addQueryParam("tokenId", pushToken);
        }
        UserToken token = accountDataProvider.getToken();
        if (token != null) {
            // One timestamp feeds both the time parameter and the signature, so the two always
            // agree; reading the clock twice could make them differ.
            String time = String.valueOf(System.currentTimeMillis());
            request.addQueryParam("time",time);
            request.addQueryParam("sign", token.sign(time));
            request.addQueryParam("uid",token.getUid());
        }
    }
}
