/*
 * Declares one call with no parameters that returns the index banners and summary figures.
 */
package com.app.wjd.http.apis.ad;

import retrofit.http.GET;

public interface IndexInfoApi {
    @GET("/getIndexInfo.jhtml")
    IndexInfoResult get();
}
