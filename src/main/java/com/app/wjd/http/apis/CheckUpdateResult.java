/*
 * Update check response. Its infobj holds remarks, a URL and the two upgrade flags as raw strings,
 * with no parsing or interpretation done here.
 */
package com.app.wjd.http.apis;

public class CheckUpdateResult extends AbstractJsonData {

  private Result infobj;

  public Result getInfobj() {
    return infobj;
  }

  public class Result {

    private String remarks;
    private String url;
    private String isUpgrade;
    private String upgradeType;

    public String getIsUpgrade() {
      return isUpgrade;
    }

    public String getUpgradeType() {
      return upgradeType;
    }

    public String getRemarks() {
      return remarks;
    }

    public String getUrl() {
      return url;
    }
  }
}
