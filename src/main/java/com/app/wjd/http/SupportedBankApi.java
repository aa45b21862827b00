/*
 * A single GET returning BankInfo, which holds bank codes and names plus the user's identity
 * fields.
 */
package com.app.wjd.http;

import com.app.wjd.http.apis.BankInfo;

import retrofit.http.GET;

public interface SupportedBankApi {
    @GET("/bingCardBank.jhtml")
    BankInfo get();
}
