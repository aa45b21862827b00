package com.app.wjd.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * BigDecimal arithmetic used by the result classes: products are kept to two decimals, rounded half
 * up, so that a scale of 0.3 (a double just below it) times 100 gives 30.
 */
public final class BigDecimalUtil {
    public static final BigDecimal HUNDRED = new BigDecimal(100);

    private BigDecimalUtil() {
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return a.multiply(b).setScale(2, RoundingMode.HALF_UP);
    }
}
