/*
 * Converts a decimal amount given as text into Chinese capital-numeral money wording. toChinese
 * parses and rounds the amount, splits it into yuan, jiao and fen, and passes the yuan digits to
 * integerPart. integerPart names each nonzero digit with its place unit inside four-digit groups
 * and adds a group marker.
 */
package com.app.wjd.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount of money in Chinese capitals, e.g. 1234.56 as 壹仟贰佰叁拾肆元伍角陆分.
 */
public final class MoneyUtils {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万"};
    /**
     * Amounts stay below 10^16, so yuan has at most 16 digits and position / 4 never exceeds 3,
     * the last SECTIONS index.
     */
    private static final BigDecimal LIMIT = new BigDecimal("10000000000000000");

    private MoneyUtils() {
    }

    /**
     * Text that is no amount, a negative one or one of 10^16 and more gives an empty string. The
     * amount is rounded to the fen.
     */
    public static String toChinese(String amount) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return "";
        }
        if (value.signum() < 0 || value.compareTo(LIMIT) >= 0) {
            return "";
        }
        // For 1234.56: cents is 123456, yuan 1234, jiao 5 and fen 6.
        long cents = value.movePointRight(2).longValue();
        long yuan = cents / 100;
        int jiao = (int) (cents / 10 % 10);
        int fen = (int) (cents % 10);
        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            sb.append(integerPart(Long.toString(yuan))).append("元");
        }
        if (jiao == 0 && fen == 0) {
            // A whole amount ends in 整, and zero itself reads 零元整.
            return sb.length() == 0 ? "零元整" : sb.append("整").toString();
        }
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            // A zero jiao between yuan and fen is spoken: 1.05 reads 壹元零伍分.
            sb.append("零");
        }
        if (fen > 0) {
            sb.append(DIGITS[fen]).append("分");
        }
        return sb.toString();
    }

    private static String integerPart(String digits) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        boolean sectionHasDigit = false;
        int length = digits.length();
        for (int i = 0; i < length; i++) {
            int digit = digits.charAt(i) - '0';
            int position = length - 1 - i;
            if (digit == 0) {
                zero = true;
            } else {
                // A run of zeros becomes one 零 before the next nonzero digit, so 1001 reads 壹仟零壹;
                // trailing zeros write nothing.
                if (zero) {
                    sb.append("零");
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[position % 4]);
                sectionHasDigit = true;
            }
            // An all-zero group gets no marker, so 100000001 reads 壹亿零壹 with no 万.
            if (position % 4 == 0) {
                // 亿 is also said after a 万亿 section, as in 壹万亿 or 壹万零壹亿.
                if (sectionHasDigit || (position == 8 && sb.length() > 0)) {
                    sb.append(SECTIONS[position / 4]);
                }
                sectionHasDigit = false;
            }
        }
        return sb.toString();
    }
}
