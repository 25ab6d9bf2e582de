/*
 * Looks up strings and colours through the application's base context, so callers need no Context
 * of their own; getFormattedString fills a resource's placeholders with String.format.
 */
package com.daltavio.utils;

import android.support.v4.content.ContextCompat;

import com.daltavio.MyApplication;

public class ResourceUtils {

    public static String getString(int resId) {
        return MyApplication.getInstance().getBaseContext().getResources().getString(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return String.format(MyApplication.getInstance().getBaseContext().getResources().getString(resId), formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getInstance().getBaseContext(), resId);
    }

}
