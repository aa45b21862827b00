/*
 * Response of both card binding calls. Its infobj carries a goto type, a ticket and a request
 * number, each left null by Gson when absent.
 */
package com.app.wjd.http.apis;

public class BindBankResult extends AbstractJsonData {
    private Result infobj;

    public Result getInfobj() {
        return infobj;
    }

    public class Result {
        private String gotoType;

        public String getGotoType() {
            return gotoType;
        }

        public String getTicket() {
            return ticket;
        }

        public String getRequest_no() {
            return request_no;
        }

        private String ticket;
        private String request_no;
    }
}
