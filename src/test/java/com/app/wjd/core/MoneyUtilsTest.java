/*
 * Checks that MoneyUtils.toChinese writes a decimal amount string in Chinese capital numerals.
 * Whole amounts end in 整, fractions name 角 and 分, and text that is not a non-negative number gives
 * an empty string.
 */
package com.app.wjd.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyUtilsTest {
    @Test
    public void wholeAmountsEndInZheng() {
        assertEquals("壹万元整", MoneyUtils.toChinese("10000"));
        // A run of zeros inside the number is read as a single 零, as in 10010 and 100000001.
        assertEquals("壹万零壹拾元整", MoneyUtils.toChinese("10010"));
        assertEquals("壹亿零壹元整", MoneyUtils.toChinese("100000001"));
        // 10^12 is written as 万亿, and 1000100000000 puts one 零 between the 万 and the 壹亿 parts.
        assertEquals("壹万亿元整", MoneyUtils.toChinese("1000000000000"));
        assertEquals("壹万零壹亿元整", MoneyUtils.toChinese("1000100000000"));
    }

    @Test
    public void fractionalAmountsNameJiaoAndFen() {
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", MoneyUtils.toChinese("1234.56"));
        // A zero 角 digit between 元 and 分 is read as 零, while 0.05 drops the 元 part entirely.
        assertEquals("壹元零伍分", MoneyUtils.toChinese("1.05"));
        assertEquals("伍分", MoneyUtils.toChinese("0.05"));
    }

    @Test
    public void zeroAndTextThatIsNoAmount() {
        // A zero whole amount still gives 零元整, unlike 0.05, which names only its 分.
        assertEquals("零元整", MoneyUtils.toChinese("0"));
        assertEquals("", MoneyUtils.toChinese(""));
        assertEquals("", MoneyUtils.toChinese("."));
        assertEquals("", MoneyUtils.toChinese("abc"));
        // A minus sign is refused like any other text that is not a number.
        assertEquals("", MoneyUtils.toChinese("-3"));
    }
}
