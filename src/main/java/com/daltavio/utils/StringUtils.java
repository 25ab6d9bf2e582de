/*
 * Null, empty and whitespace-only strings count as blank; isNotBlank is the exact negation.
 */
package com.daltavio.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * 判断String不为空
     */
    public static boolean isNotBlank(String string) {
        return !isBlank(string);
    }

    /**
     * 判断String为空
     */
    public static boolean isBlank(String string) {
        return TextUtils.isEmpty(string) || string.trim().equals("");
    }
}
