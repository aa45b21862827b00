/*
 * Unchecked exception carrying the server's message text, thrown by TokenResult for unknown status
 * codes.
 */
package com.app.wjd.http.exception;

public class ServerException extends IllegalArgumentException {
    public ServerException(String msg) {
        super(msg);
    }
}
