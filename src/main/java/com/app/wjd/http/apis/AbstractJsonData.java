/*
 * Base for response bodies that carry a status object with a code and a message, filled by Gson
 * from the JSON "status" field.
 */
package com.app.wjd.http.apis;

import android.text.TextUtils;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.exception.ServerException;
import com.app.wjd.http.exception.TokenException;

public abstract class AbstractJsonData {

    public static class StatusJson {
        private String code;
        private String msg;
        public String getCode(){
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    private StatusJson status;

    public StatusJson getStatus() {
        return status;
    }

    /**
     * Expects the status object to be present. Code "1000" clears the stored token and pattern
     * password before throwing TokenException. "0000" and "0001" pass, and every other code, null
     * included, throws ServerException with the server message.
     */
    public void checkStatus(){
        StatusJson status = getStatus();
        if (TextUtils.equals(status.getCode(),"1000")) {
            AccountDataProvider.instance().cleanTokenAndPatterPassword();
            throw new TokenException();
        }
         
        boolean isok=TextUtils.equals(status.getCode(),"0000")||TextUtils.equals(status.getCode(),"0001");
        if (!isok) {
            throw new ServerException(status.getMessage());
        }
    }
}
