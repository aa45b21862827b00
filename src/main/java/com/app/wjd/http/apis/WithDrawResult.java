/*
 * Shared response of WitchDrawApi's get and post calls. Result carries the balance, bank card
 * details, withdraw amount, integral and withdrawUrl, all as unparsed strings.
 */
package com.app.wjd.http.apis;

public class WithDrawResult extends AbstractJsonData {

    private Result infobj;

    public Result getInfobj() {
        return infobj;
    }

    public class Result {
        /**
         * Fields the server leaves out stay null, so callers should check for null before using
         * them.
         */
        private String balance, bankNo, bankName, cardId, withdrawAmount, integral, withdrawUrl;

        public String getWithdrawUrl() {
            return withdrawUrl;
        }

        public String getBalance() {
            return balance;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardId() {
            return cardId;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
