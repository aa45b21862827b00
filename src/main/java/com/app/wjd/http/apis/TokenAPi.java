/*
 * Declares the signed token check, whose time, sign and uid travel as query parameters, plus two
 * page address constants.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;
import retrofit.http.Query;

public interface TokenAPi {
    String Login = "http://app1.loans.example/appLogin.jhtml?type=0";
    String FORGOT_PASSWORD="http://app1.loans.example/center/checkPayPwdBack.jhtml?";
    @GET("/checkLoginSign.jhtml")
    TokenResult check(@Query("time") String time, @Query("sign") String sign, @Query("uid") String uid);
}
