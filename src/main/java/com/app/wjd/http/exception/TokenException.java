/*
 * Unchecked exception that TokenResult throws on code 1000; getMessage always returns fixed text.
 */
package com.app.wjd.http.exception;

public class TokenException extends IllegalArgumentException {
    public String getMessage(){return "登录超时";}
}
