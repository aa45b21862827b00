/*
 * A single GET that sends pid as a query parameter; the reply is parsed as Area.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;
import retrofit.http.Query;

public interface CityListApi {

  @GET("/getBanksCityByPid.jhtml")
  Area get(@Query("pid") String pid);
}
