/*
 * Declares a single call with no parameters that returns the current user's profile as a
 * UserInfoResult.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;

public interface UserInfoApi {
    @GET("/getMembers.jhtml")
    UserInfoResult get();
}
