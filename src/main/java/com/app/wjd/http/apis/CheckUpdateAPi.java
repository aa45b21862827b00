/*
 * platform=0 is fixed in the path; nowVersionNo is appended as another query parameter.
 */
package com.app.wjd.http.apis;

import retrofit.http.GET;
import retrofit.http.Query;

public interface CheckUpdateAPi {
  @GET("/checkVersion.jhtml?platform=0")
  CheckUpdateResult get(@Query("nowVersionNo") String versionName);
}
