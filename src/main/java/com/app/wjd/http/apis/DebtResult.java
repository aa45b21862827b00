/*
 * List response for the records that DebtApi requests page by page. Each entry keeps every server
 * value as a string, so any number parsing is left to callers.
 */
package com.app.wjd.http.apis;

import java.util.List;

public class DebtResult extends AbstractJsonData {
    private List<Result> infoArr;

    public List<Result> getInfoArr() {
        return infoArr;
    }

    public static class Result{
        private String id;
        /**
         * status and discount each come with a separate display-name field, so code that shows
         * them can use the name field without mapping values itself.
         */
        private String status;
        private String statusName; // 中文名字
        private String discount; // 折价率
        private String discountName; // 中文名字

        private String share;
        private String eachPrice;
        private String buyScale; // 购买比例
        private String borrowInterestRate;// 年化划线利率
        private String isInvestor;
        private String surplusShare; // 剩余份数

        private String surplusTime;// 剩余时间
        private String name;// 名称

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getDiscount() {
            return discount;
        }

        public String getBorrowInterestRate() {
            return borrowInterestRate;
        }

        public String getSurplusShare() {
            return surplusShare;
        }

        public String getEachPrice() {
            return eachPrice;
        }

        public String getSurplusTime() {
            return surplusTime;
        }


        public String getIsInvestor() {
            return isInvestor;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getDiscountName() {
            return discountName;
        }

        public String getBuyScale() {
            return buyScale;
        }

        public String getName() {
            return name;
        }

        public String getShare() {
            return share;
        }
    }
}
