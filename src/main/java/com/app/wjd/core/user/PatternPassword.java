/*
 * Keeps a pattern password string in the provider's shared preferences, keyed by the user's uid.
 * The constructor loads the stored value, which is empty when none exists, and each change is
 * written at once with apply. It needs AccountDataProvider to have been constructed first.
 */
package com.app.wjd.core.user;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class PatternPassword {
  private String patternPassword;
  private String uid;

  public PatternPassword(String uid) {
    this.uid = uid;
    patternPassword = getSharedPreferences().getString(uid, "");
  }

  /**
   * TextUtils.equals also treats two nulls as equal.
   */
  public boolean checkPatterPassword(String patternPassword) {
    return TextUtils.equals(this.patternPassword, patternPassword);
  }

  public void setPatterPassword(String patternPassword) {
    this.patternPassword = patternPassword;
    save();
  }

  private void save() {
    SharedPreferences sharedPreferences = getSharedPreferences();
    sharedPreferences.edit().putString(uid, patternPassword).apply();
  }

  public void cleanPatterPassword() {
    this.patternPassword = "";
    save();
  }

  private SharedPreferences getSharedPreferences() {
    return AccountDataProvider.instance().getSharedPreferences();
  }

  public String value() {
    return patternPassword;
  }
}
