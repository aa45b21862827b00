/*
 * A single GET with no parameters, returning the area data as Area.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;

public interface ProvinceListApi {

    @GET("/getArea.jhtml")
    Area get();
}
