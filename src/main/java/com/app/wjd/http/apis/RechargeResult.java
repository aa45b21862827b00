/*
 * Response of ChargeApi.get. Its infobj holds the balance, the bank card number and name, the card
 * ID and a message, all as strings, so the balance is not parsed here.
 */
package com.app.wjd.http.apis;

public class RechargeResult extends AbstractJsonData {
    private Result infobj;

    public Result getInfobj() {
        return infobj;
    }

    public class Result {
        private String balance;
        private String bankNo;
        private String bankName;
        private String cardId;
        private String msg;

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

        public String getMsg() {
            return msg;
        }
    }
}
