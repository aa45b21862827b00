/*
 * In-memory logged-in flag that starts false on each class load; record sets it and clear resets
 * it.
 */
package com.app.wjd.core.user;

public class LoginSession {
  public static boolean login = false;

  public static boolean isLogin() {
    return login;
  }

  public static void record() {
    login = true;
  }

  public static void clear() {
    login = false;
  }
}
