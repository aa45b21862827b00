/*
 * Registration reply whose infobj is read directly as a UserToken.
 */
package com.app.wjd.http.apis;

import com.app.wjd.core.user.UserToken;

public class RegisterResult extends AbstractJsonData {
    private UserToken infobj;

    public UserToken getInfobj() {
        return infobj;
    }
}
