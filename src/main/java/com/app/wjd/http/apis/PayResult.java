/*
 * Unlike the AbstractJsonData results, it has no status check, and getContent throws
 * NullPointerException when infobj is absent.
 */
package com.app.wjd.http.apis;

public class PayResult {
    class Result {
        private String content;

        public String getContent() {
            return content;
        }
    }

    private Result infobj;

    public String getContent() {
        return infobj.getContent();
    }
}
