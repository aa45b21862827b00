/*
 * Asks the server to check the stored user token: call stamps the current time in milliseconds,
 * signs that string with the token and sends time, signature and uid together through
 * TokenAPi.check.
 */
package com.app.wjd.ui;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.TokenAPi;
import com.app.wjd.http.apis.TokenResult;

public class LoginRequest extends AbstractRequest<TokenResult> {

    @Override
    public TokenResult call() throws Exception {
        String time = String.valueOf(System.currentTimeMillis());
        UserToken patterToken = AccountDataProvider.instance().getPatterToken();
        String sign = patterToken.sign(time);
        String uid = patterToken.getUid();
        return HttpOutboundGateway.getInstance().delegate(TokenAPi.class).check(time, sign, uid);
    }
}
