/*
 * For a failed Retrofit call, posts one event to the Otto bus according to the kind of failure,
 * then returns the exception that Retrofit throws to the caller. Network failures become
 * NetworkException. 400 and 404 responses become IllegalArgumentException carrying the server's
 * error text. Anything else, 401 included, is returned as the original RetrofitError.
 */
package com.app.wjd.http;

import android.text.TextUtils;

import com.app.wjd.http.event.ApiError;
import com.app.wjd.http.event.NetworkErrorEvent;
import com.app.wjd.http.event.RestAdapterErrorEvent;
import com.app.wjd.http.event.UnAuthorizedErrorEvent;
import com.app.wjd.http.exception.NetworkException;
import com.squareup.otto.Bus;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RestErrorHandler implements ErrorHandler {
  public static final int HTTP_NOT_FOUND = 404;
  public static final int ILLEGAL_ARGUMENT_ERROR = 400;
  public static final int INVALID_LOGIN_PARAMETERS = 401;

  private Bus bus;

  public RestErrorHandler(Bus bus) {
    this.bus = bus;
  }

  @Override
  public Throwable handleError(RetrofitError cause) {

    if (cause != null) {
      if (cause.isNetworkError()) {
        bus.post(new NetworkErrorEvent(cause));
      } else if (isUnAuthorized(cause)) {
        bus.post(new UnAuthorizedErrorEvent(cause) );
      } else {
        bus.post(new RestAdapterErrorEvent(cause));
      }
    }
    return convertCause(cause);
  }

  private RuntimeException convertCause(RetrofitError e) {
    RuntimeException result = e;
    if (e.isNetworkError()) {
      result = new NetworkException();
    } else {
      Response response = e.getResponse();
      if(response !=null&&( response.getStatus() == ILLEGAL_ARGUMENT_ERROR || response.getStatus() == HTTP_NOT_FOUND)) {
        ApiError err = null;
        // When the body cannot be read as ApiError, for example an HTML 404 page, getBodyAs
        // throws, err stays null and the RetrofitError message is used instead.
        try {
          err = (ApiError) e.getBodyAs(ApiError.class);
        } catch (RuntimeException notJson) {
          // an HTML page or other body that is not the API's error object
        }
        if (err == null) {
          return new IllegalArgumentException(e.getMessage());
        }
        if (TextUtils.equals(err.getCode(), "ClientVersionNotSupportException")) {
        }
        result = new IllegalArgumentException(err.getText());
      }
    }
    return result;
  }

  /**
   * True only for a response with status 401; a failure without a response gives false.
   */
  private boolean isUnAuthorized(RetrofitError cause) {
    boolean authFailed = false;
    Response response= cause.getResponse();
    if (response != null
        && response.getStatus() == INVALID_LOGIN_PARAMETERS) {
      authFailed = true;
    }
    return authFailed;
  }
}
