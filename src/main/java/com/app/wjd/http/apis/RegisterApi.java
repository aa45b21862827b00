/*
 * Registration is a GET, so the phone, password, inviter phone, captcha, captcha ID and phone code
 * all travel as query parameters in the URL.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;
import retrofit.http.Query;

public interface RegisterApi {
    @GET("/appRegister.jhtml")
    RegisterResult post(@Query("phone") String phone,
                        @Query("password") String password,
                        @Query("tjpphone") String inviterPhoneNo,//邀请人手机号码
                        @Query("capt") String captcha,
                        @Query("captId") String captId,
                        @Query("phoneCode") String phoneCode);
}
