/*
 * Request that fetches user info through UserInfoApi on the shared gateway instance. Its onSuccess
 * adds nothing beyond calling the superclass.
 */
package com.app.wjd.ui;

import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.UserInfoApi;
import com.app.wjd.http.apis.UserInfoResult;

public class UserInfoRequest extends AbstractRequest<UserInfoResult> {

    @Override
    public UserInfoResult call() throws Exception {
        return HttpOutboundGateway.getInstance().delegate(UserInfoApi.class).get();
    }

    @Override
    protected void onSuccess(UserInfoResult userInfoResult) throws Exception {
        super.onSuccess(userInfoResult);
    }
}
