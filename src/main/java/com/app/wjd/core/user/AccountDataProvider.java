/*
 * Keeps the signed-in user's data in one SharedPreferences store. The token and the profile are
 * each written as Gson JSON under fixed keys and read back on demand. Token reads are gated by the
 * static LoginSession flag, which save sets and the clean methods reset. The constructor publishes
 * itself as the shared instance that PatternPassword uses to reach the same preferences.
 */
package com.app.wjd.core.user;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.app.wjd.http.apis.UserInfoResult;
import com.google.gson.Gson;

public class AccountDataProvider {
    private static final String WJD_USERToken = "WJD_UserToken";
    private static final String WJD_USERINFO = "WJD_UserInfo";
    private SharedPreferences sharedPreferences;
    /**
     * Overwritten by every constructor call, so instance() returns the latest provider, or null
     * until one is built.
     */
    private static AccountDataProvider accountProvider;
    private UserInfoResult.UserInfo currentUser;

    public static AccountDataProvider instance() {
        return accountProvider;
    }

    public AccountDataProvider(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        accountProvider = this;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public boolean isLogin() {
        return LoginSession.isLogin();
    }

    public void save(UserToken userToken) {
        sharedPreferences.edit().putString(WJD_USERToken, "").apply();
        sharedPreferences.edit().putString(WJD_USERToken, new Gson().toJson(userToken)).apply();
        LoginSession.record();
    }

    /**
     * Returns null whenever the LoginSession flag is false, even with a token stored. That flag
     * starts false on each class load, so a token kept from an earlier process is reachable only
     * through getPatterToken until save runs.
     */
    public UserToken getToken() {
        return LoginSession.isLogin() ? loadToken() : null;
    }

    public UserToken getPatterToken() {
        return loadToken();
    }

    @Nullable
    private UserToken loadToken() {
        String json = sharedPreferences.getString(WJD_USERToken, "");
        return !TextUtils.isEmpty(json) ? new Gson().fromJson(json, UserToken.class) : null;
    }

    /**
     * Does nothing when no token is stored; cleanPatternToken below blanks the key and clears the
     * session either way.
     */
    public void cleanTokenAndPatterPassword() {
        UserToken userToken = loadToken();
        if (userToken != null) {
            userToken.patternpassword().cleanPatterPassword();
            sharedPreferences.edit().putString(WJD_USERToken, "").apply();
            LoginSession.clear();
        }
    }

    public void cleanPatternToken() {
        UserToken userToken = getPatterToken();
        if (userToken != null) {
            userToken.patternpassword().cleanPatterPassword();
        }
        sharedPreferences.edit().putString(WJD_USERToken, "").apply();
        LoginSession.clear();
    }

    public void save(UserInfoResult.UserInfo mUser) {
        sharedPreferences.edit().putString(WJD_USERINFO, new Gson().toJson(mUser)).apply();
        currentUser = mUser;
    }

    /**
     * Loaded from JSON once and then cached; stays null while nothing is stored.
     */
    public UserInfoResult.UserInfo getCurrentUser() {
        if (currentUser == null) {
            String json = sharedPreferences.getString(WJD_USERINFO, "");
            if (!TextUtils.isEmpty(json)) {
                currentUser = new Gson().fromJson(json, UserInfoResult.UserInfo.class);
            }
        }
        return currentUser;
    }

    public String getPushToken() {
        return sharedPreferences.getString("JPushToken", "");
    }
}
