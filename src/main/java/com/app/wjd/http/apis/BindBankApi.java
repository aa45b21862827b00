/*
 * Declares the card binding calls, each a GET that sends every field as a query parameter and
 * returns BindBankResult.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;
import retrofit.http.Query;

public interface BindBankApi {
    @GET("/bingCard.jhtml")
    BindBankResult prePost(@Query("bankCode")      String bankCode, // 银行Code
                        @Query("bankProvince")  String bankProvince,  // 开户省
                        @Query("bankCity")      String bankCity,      // 开户市
                        @Query("bankBranch")    String bankBranch, // 开户支行
                        @Query("bankNo")        String bankNo,     // 银行卡号
                        @Query("bankPhone")     String bankPhone); // 银行预留手机

    /**
     * Repeats the card fields of prePost and adds ticket, request_no and valid_code;
     * BindBankResult.Result exposes getTicket and getRequest_no under the same names.
     */
    @GET("/bindingBankCardAdvance.jhtml")
    BindBankResult post(@Query("bankCode") String bankCode,//银行Code
                        @Query("bankProvince") String bankProvince,//开户省
                        @Query("bankCity") String bankCity,//开户市
                        @Query("bankBranch") String bankBranch,//开户支行
                        @Query("bankNo") String bankNo,//银行卡号
                        @Query("bankPhone") String bankPhone,//银行预留手机
                        @Query("ticket") String ticket,
                        @Query("request_no") String request_no,
                        @Query("valid_code") String valid_code);

    /**
     * Ends with "?", so whatever is appended starts the query string.
     */
    String RECEIVE_GOUPON ="https://app.lending.example/center/receiveCoupon.jhtml?";
}
