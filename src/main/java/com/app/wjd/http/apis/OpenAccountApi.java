/*
 * Sends the real name and ID number. The reply reuses RegisterResult, so infobj parses as a
 * UserToken.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;
import retrofit.http.Query;

public interface OpenAccountApi {
    @GET("/openAccount.jhtml")
    RegisterResult open(@Query("realName") String realName,
                        @Query("idcard") String idcard);
}
