/*
 * Borrow listing calls. getNews pages through one list, getOderBy pages through another with
 * amount and rate sort flags, and get takes no paging.
 */
package com.app.wjd.http.apis.ad;

import retrofit.http.GET;
import retrofit.http.Query;

public interface BrrowApi {
    @GET("/getBorrowInfoYgList.jhtml")
    BorrowResult getNews(@Query("pageNumber") int page);

    /**
     * Sort flags for getOderBy: "0" for ascending and "1" for descending, shared by the rate and
     * amount orders.
     */
    String rateOrderASC = "0", rateOrderDesc = "1";
    String amountOrderASC = "0", amountOrderDesc = "1";

    @GET("/getBorrowList.jhtml")
    BorrowResult getOderBy(@Query("pageNumber") int page, @Query("amountOrderBy") String amountOrder, @Query("rateOrderBy") String rateOrder);

    @GET("/getBorrowListByIndex.jhtml")
    BorrowResult get();

    /**
     * Detail and DebtDetail end with "?" so that callers append query parameters for the item to
     * show.
     */
    String Detail = "http://app1.loans.example/borrow/borrowInfo.jhtml?";

    String DebtDetail = "http://app1.loans.example/borrow/attornRecordInfo.jhtml?";
}
