/*
 * Reads the app's own version code and name through PackageManager and a process name from /proc;
 * the methods return a fallback value when the read fails.
 */
package com.daltavio.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;

public class AppInfoUtils {

    /**
     * 获取当前应用的版本号，读取失败时返回 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 获取当前应用的版本名，读取失败时返回 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic PackageInfo, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取进程名（/proc/pid/cmdline），读取失败时返回 null
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // For pid 1234 this opens /proc/1234/cmdline; a pid with no running process makes
            // FileReader throw, which lands in the catch and gives null.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (processName == null) {
                return null;
            }
            // cmdline ends with NUL characters.
            return processName.trim();
        } catch (Exception e) {
            return null;
        } finally {
            // The finally block closes the reader on every path, including the early null return.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
