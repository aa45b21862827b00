/*
 * Response of the borrow listing calls in BrrowApi. infoArr holds one Result per listed item, with
 * most fields as raw strings. inverScale is a double fraction, and getFormatInverScale converts it
 * to a whole-number percentage for display.
 */
package com.app.wjd.http.apis.ad;

import com.app.wjd.core.BigDecimalUtil;
import com.app.wjd.http.apis.AbstractJsonData;

import java.math.BigDecimal;
import java.util.List;

public class BorrowResult extends AbstractJsonData {
    private List<Result> infoArr;

    public List<Result> getInfoArr() {
        return infoArr;
    }

    public class Result {
        /**
         * Money, rate, duration and status fields are kept as the server's strings; parsing or
         * formatting them is left to callers.
         */
        private String id,
                borrowName, borrowMoney, borrowDuration,
                borrowInterestRate, borrowStatusName, borrowStatus,
                isInvestor, description, releaseTimeByStr, durationType, borrowType, imageUrl;
        private double inverScale;//百分比

        public String getId() {
            return id;
        }

        public String getBorrowName() {
            return borrowName;
        }

        public String getBorrowMoney() {
            return borrowMoney;
        }

        public String getBorrowDuration() {
            return borrowDuration;
        }

        public String getBorrowInterestRate() {
            return borrowInterestRate;
        }

        public String getBorrowStatusName() {
            return borrowStatusName;
        }

        public String getBorrowStatus() {
            return borrowStatus;
        }

        public String getIsInvestor() {
            return isInvestor;
        }

        public String getDescription() {
            return description;
        }

        public double getInverScale() {
            return inverScale;
        }

        public String getReleaseTimeByStr() {
            return releaseTimeByStr;
        }

        public String getDurationType() {
            return durationType;
        }

        public String getBorrowType() {
            return borrowType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Wraps inverScale with new BigDecimal(double), which keeps the exact binary value, so
         * 0.29 enters as slightly under 0.29. The value is scaled by BigDecimalUtil.HUNDRED, and
         * intValue then drops any fraction instead of rounding, so a product just under 29 becomes
         * 28 and 45.6 becomes 45.
         */
        public int getFormatInverScale() {
            return  BigDecimalUtil.multiply(new BigDecimal(inverScale),BigDecimalUtil.HUNDRED).intValue();
        }
    }
}
