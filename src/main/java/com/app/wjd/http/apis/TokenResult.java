/*
 * Response of the token check. checkStatus turns the server status into either a normal return or
 * an exception, and getInfobj exposes the mac and isTrue strings.
 */
package com.app.wjd.http.apis;

import android.text.TextUtils;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.exception.ServerException;
import com.app.wjd.http.exception.TokenException;

public class TokenResult extends AbstractJsonData {
    public Result getInfobj() {
        return infobj;
    }


    @Override
    public void checkStatus() {
        StatusJson json=getStatus();
        // Code 1000 is tested before the success codes, and the stored pattern token is cleared
        // before TokenException is thrown, so it is already gone when any handler catches it.
        if(TextUtils.equals(json.getCode(),"1000")){
            AccountDataProvider.instance().cleanPatternToken();
            throw new TokenException();
        }
        // Only 0000 and 0001 count as success; a null or any other code throws ServerException
        // carrying the server's message.
        final boolean isok= TextUtils.equals(json.getCode(),"0000")||
                TextUtils.equals(json.getCode(),"0001");
        if(!isok) throw new ServerException(json.getMessage());
    }

    private Result infobj;

    public class Result {

        public String getMac() {
            return mac;
        }

        public String getIsTrue() {
            return isTrue;
        }

        private String mac, isTrue;
    }
}
