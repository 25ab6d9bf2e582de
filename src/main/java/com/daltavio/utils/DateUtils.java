/*
 * Turns a server timestamp in seconds into local date-time text.
 */
package com.daltavio.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 把服务器返回的时间戳（秒）按本机时区格式化为 yyyy-MM-dd HH:mm，例如北京时间下 "1700000000"
     * 得到 "2023-11-15 06:13"。空串返回 ""。
     */
    public static String formatTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        // Seconds times 1000 gives milliseconds; text that is not a whole number makes
        // Long.parseLong throw NumberFormatException, which is not caught here.
        long millis = Long.parseLong(timestamp.trim()) * 1000L;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
