package com.app.wjd.core;

import java.math.BigDecimal;

/**
 * BigDecimal arithmetic used by the result classes.
 */
public final class BigDecimalUtil {
    public static final BigDecimal HUNDRED = new BigDecimal(100);

    private BigDecimalUtil() {
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return a.multiply(b);
    }
}
