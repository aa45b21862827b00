/*
 * Response of the withdrawal fee quote. Result holds fee and savFee as strings, which callers
 * parse themselves.
 */
package com.app.wjd.http.apis;

public class WithdrawFeeResult extends AbstractJsonData {

    private Result infobj;

    public Result getInfobj() {
        return infobj;
    }

    public class Result {
        /**
         * Both values stay null if the response omits them.
         */
        private String fee, savFee;

        public String getFee() {
            return fee;
        }

        public String getSavFee() {
            return savFee;
        }
    }
}
