package com.common.module.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on prices typed as text.
 */
public class MathUtils {

    /**
     * Compares two decimal numbers given as text: -1 when a is less than b, 0 when equal (so "5"
     * and "5.00" are equal), 1 when greater. Throws NumberFormatException for text that is not a
     * number.
     */
    public static int compareTo(String a, String b) {
        return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
    }
}
