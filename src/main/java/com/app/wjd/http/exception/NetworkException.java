/*
 * Unchecked exception whose getMessage always returns the same fixed text, whatever the cause.
 */
package com.app.wjd.http.exception;

public class NetworkException extends IllegalArgumentException {
    public String getMessage(){
        return "网络异常请稍后重试";
    }
}
