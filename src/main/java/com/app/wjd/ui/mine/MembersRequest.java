/*
 * Fetches the signed-in user's info through the HTTP gateway and, on success, checks the response
 * status code to open one of two account setup web pages before the base request handling runs.
 */
package com.app.wjd.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.app.wjd.MyApplication;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.AbstractJsonData;
import com.app.wjd.http.apis.UserInfoApi;
import com.app.wjd.http.apis.UserInfoResult;
import com.app.wjd.ui.AbstractRequest;
import com.app.wjd.ui.web.WebActivity;

public class MembersRequest extends AbstractRequest<UserInfoResult> {

    @Override
    public UserInfoResult call() throws Exception {
        HttpOutboundGateway instance = HttpOutboundGateway.getInstance();
        // delegate supplies an implementation of the UserInfoApi interface, and get() performs the
        // request whose result this call returns.
        UserInfoApi userInfoApi = instance.delegate(UserInfoApi.class);
        return userInfoApi.get();
    }

    @Override
    protected void onSuccess(UserInfoResult userInfoResult) throws Exception {
        AbstractJsonData.StatusJson status = userInfoResult.getStatus();
        String code = status.getCode();
        // This context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK when
        // starting an activity from a non-Activity context, which is why each intent below sets
        // it.
        Context context = MyApplication.getInstance();
        //设置支付密码
        if("1001".equals(code)){
            Intent intent = WebActivity.create(context, "https://app.lending.example/setPayPass.jhtml?");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        //无密交易授权
        if("1002".equals(code)){
            Intent intent = WebActivity.create(context, "https://app.lending.example/setWithholdAuthority.jhtml?");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // This runs whichever code came back, after any page has been started.
        super.onSuccess(userInfoResult);
    }

}
