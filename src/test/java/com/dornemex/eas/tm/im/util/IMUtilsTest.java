/*
 * Checks the capital-amount text for 10001 and 100000001, where every digit between the leading
 * one and the final one is zero, called with the true flag and the China locale.
 */
package com.dornemex.eas.tm.im.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** The capital amount printed on an invoice (priceTaxTotalChineseTxt). */
class IMUtilsTest {

    @Test
    void capitalAmountPutsTheZeroAfterTheSectionUnit() {
        assertEquals("壹万零壹元整", IMUtils.getChineseFormat(new BigDecimal("10001"), true, Locale.CHINA));
        assertEquals("壹亿零壹元整", IMUtils.getChineseFormat(new BigDecimal("100000001"), true, Locale.CHINA));
    }
}
