/*
 * Holds the credentials and display data that RegisterResult carries in its infobj, and derives
 * per-request signatures from uid and mac. The pattern password is created lazily and keeps its
 * value under the uid key in the shared preferences.
 */
package com.app.wjd.core.user;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.app.wjd.ui.MainTabSwitcher;
import com.app.wjd.ui.OpenAccountActivity;
import com.app.wjd.ui.bindcard.BindCardActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UserToken {
  private final String name;
  private final String logo;
  private String mac;
  private String uid;
  private String isTrue;
  private PatternPassword patternPassword;

  public UserToken(String logo,String name, String mac, String uid, String isTrue) {
    this.mac = mac;
    this.uid = uid;
    this.isTrue = isTrue;
    this.name = name;
    this.logo = logo;
  }

  public String getUid() {
    return uid;
  }

  public String getMac() {
    return mac;
  }

  public String getIsTrue() {
    return isTrue;
  }

  public String getName() {
    return name;
  }

  public String getLogo(){
    return logo;
  }

  /**
   * Built on first use from the current uid, so a later change to uid is not seen by an already
   * created instance.
   */
  public PatternPassword patternpassword() {
    if (patternPassword == null) {
      patternPassword = new PatternPassword(uid);
    }
    return patternPassword;
  }

  @NonNull
  public String sign(String time) {
    return getMD5(uid + time + mac);
  }


  /**
   * Turns each of the 16 digest bytes into two lowercase hex digits: a byte of -1 becomes 255,
   * then "ff", and a byte of 5 gets a leading zero, "05". The text is encoded with the platform
   * default charset, and the result is an empty string if MD5 is unavailable.
   */
  public static String getMD5(String val) {
    final MessageDigest md5;
    String ret = "";
    try {
      md5 = MessageDigest.getInstance("MD5");
      md5.update(val.getBytes());
      StringBuffer buf = new StringBuffer();
      byte[] b = md5.digest();
      int i = 0;
      for (int offset = 0; offset < b.length; offset++) {
        i = b[offset];
        if (i < 0)
          i += 256;
        if (i < 16)
          buf.append("0");
        buf.append(Integer.toHexString(i));
      }
      ret = buf.toString().toLowerCase();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return ret;
  }

  /**
   * Checks isTrue against "0", "1" and "2" in turn; any other value, including null, opens
   * nothing.
   */
  public void goPage(Context context){
    if(TextUtils.equals(isTrue, "0")) {
      MainTabSwitcher.to(context, MainTabSwitcher.TAB_MINE);
    }
    if(TextUtils.equals(isTrue,"1")) {
      Intent intent = new Intent(context, OpenAccountActivity.class);
      context.startActivity(intent);
    }
    if(TextUtils.equals(isTrue,"2")){
      Intent intent = new Intent(context, BindCardActivity.class);
      context.startActivity(intent);
    }
  }


  public boolean isNotSetPatterPassword() {
    return TextUtils.isEmpty(patternpassword().value());
  }

  /**
   * Changes only this object; a stored copy keeps the old values until AccountDataProvider.save is
   * called with it again.
   */
  public void updateSign(String sign, String accountState) {
    mac = sign;
    isTrue = accountState;
  }
}
