/*
 * Reads a system property and Build.DISPLAY to tell MIUI, Flyme or another system apart; the
 * result is one of the three constants.
 */
package com.daltavio.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 判断手机系统：魅族 Flyme、小米 MIUI 或其他
 */
public class GetSystemUtils {

    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_OTHER = "sys_other";

    public static String getSystem() {
        // MIUI is checked first, so a device matching both tests reports MIUI; an unset property
        // reads as "", which TextUtils.isEmpty treats as absent.
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            return SYS_MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }

    // android.os.SystemProperties is hidden, so it is read by reflection; "" when it can't be read.
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
