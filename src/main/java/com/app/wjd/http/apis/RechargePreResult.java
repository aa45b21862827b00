/*
 * Response of ChargeApi.postPre; infobj carries only the recharge URL, which is null if the server
 * omits it.
 */
package com.app.wjd.http.apis;

public class RechargePreResult extends AbstractJsonData {
    private Result infobj;

    public Result getInfobj() {
        return infobj;
    }

    public class Result {
        private String rechargeUrl;

        public String getRechargeUrl() {
            return rechargeUrl;
        }
    }
}
