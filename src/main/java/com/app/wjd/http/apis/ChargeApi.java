/*
 * Recharge calls: get loads the balance and card details, and postPre sends an amount and a card
 * ID and gets back a recharge URL.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ChargeApi {
    @GET("/getRechargeInfo.jhtml")
    RechargeResult get();

    @GET("/appRecharge.jhtml")
    RechargePreResult postPre(@Query("amount") String amount,
                              @Query("cardId") String cardId);


    public static final String PATH_RECHARGE_LOG = "https://app.lending.example/center/rechargeList.jhtml?"; // 充值记录
}
