package com.app.wjd.http.event;

/**
 * Body of an HTTP 400 or 404 answer: an error code and the text shown to the user.
 */
public class ApiError {
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
