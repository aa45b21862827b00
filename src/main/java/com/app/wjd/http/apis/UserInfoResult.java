/*
 * Response of the profile call. getInfobj returns the UserInfo object, whose getters each return
 * one field unchanged, with no parsing or defaults.
 */
package com.app.wjd.http.apis;

public class UserInfoResult extends AbstractJsonData {
    private UserInfo infobj;

    public UserInfo getInfobj() {
        return infobj;
    }

    public class UserInfo {
        /**
         * Every field is a String, including balance, dueAmount, allAmount and integral, so
         * callers must parse amounts themselves. Any field the response leaves out stays null.
         */
        private String realName, userName, idcard, balance, dueAmount, allAmount, integral, phone, userLogo;

        public String getRealName() {
            return realName;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getBalance() {
            return balance;
        }

        public String getDueAmount() {
            return dueAmount;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public String getIntegral() {
            return integral;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserLogo() {
            return userLogo;
        }
    }
}
