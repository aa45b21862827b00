/*
 * Four parameterless GET calls on pay password and withholding pages, each returning PayResult,
 * plus two guide page URLs built on HttpOutboundGateway.HOST.
 */
package com.app.wjd.http.apis;

import com.app.wjd.http.HttpOutboundGateway;

import retrofit.http.GET;

public interface PayApi {
    @GET("/set_pay_password.jhtml")
    PayResult setPwd();

    @GET("/modify_pay_password.jhtml")
    PayResult modifyPwd();

    @GET("/find_pay_password.jhtml")
    PayResult findPwd();

    @GET("/handle_withhold_authority.jhtml")
    PayResult auth();

    public static final String PAY_GUIDE = HttpOutboundGateway.HOST + "/setPayPass.jhtml?";

    public static final String BALANCE_GUIDE = HttpOutboundGateway.HOST + "/setWithholdAuthority.jhtml?";
}
