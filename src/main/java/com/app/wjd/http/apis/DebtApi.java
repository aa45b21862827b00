/*
 * Requests one page of records; pageNumber goes as a query parameter.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;
import retrofit.http.Query;

public interface DebtApi {
    @GET("/getAttornRecordListForPage.jhtml") // 债权列表
    DebtResult list(@Query("pageNumber") int pageNumber);
}
