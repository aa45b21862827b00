/*
 * Response of the code request. Result is empty, so only inherited members carry data.
 */
package com.app.wjd.http.apis.ad;

import com.app.wjd.http.apis.AbstractJsonData;

public class SmsResult extends AbstractJsonData{
    public class Result{}
}
