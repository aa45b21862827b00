/*
 * Has only the inherited status block, so callers can do no more than checkStatus.
 */
package com.app.wjd.http.apis;

public class CaptchaImageResult extends AbstractJsonData {
}
