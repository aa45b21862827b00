/*
 * Requests a verification code for phone. SMS or VOICE is passed as type, together with a captcha
 * id and value.
 */
package com.app.wjd.http.apis.ad;

import retrofit.http.GET;
import retrofit.http.Query;

public interface SmsCodeApi {
    /**
     * Values meant for get's type parameter.
     */
    String SMS = "0", VOICE = "1";

    @GET("/appSendCode.jhtml")
    SmsResult get(@Query("captId") String captId,
                  @Query("phone") String phone,
                  @Query("capt") String capt,
                  @Query("type") String type);
}
