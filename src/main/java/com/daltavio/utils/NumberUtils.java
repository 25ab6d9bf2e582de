/*
 * Converts text to float with a 0 fallback and rounds doubles half up.
 */
package com.daltavio.utils;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * 字符串转 float，空串或不是数字时返回 0
     */
    public static float parseFloat(String value) {
        try {
            // A null value fails on trim and is caught the same way as non-numeric text.
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * 四舍五入保留 scale 位小数，例如 round(2.345, 2) 得到 2.35
     */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
