/*
 * Withdrawal calls. get loads the withdrawal info, post sends amount and cardId as GET query
 * parameters, and getFee quotes the fee for an amount. Amounts travel as strings.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;
import retrofit.http.Query;

public interface WitchDrawApi {
    @GET("/getWithdrawInfo.jhtml")
    WithDrawResult get();

    @GET("/appWithdraw.jhtml")
    WithDrawResult post(@Query("amount") String amount, @Query("cardId") String cardId);

    @GET("/getSinaWithdrawCounterFee.jhtml")
    WithdrawFeeResult getFee(@Query("amount") String amount);
    //提现记录
    String PATH_WithDraw_LOG="http://app1.loans.example/center/withdrawList.jhtml?";
}
