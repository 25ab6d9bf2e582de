/*
 * Makes status-bar text and icons dark, choosing a mechanism by system. changeTextColor asks
 * GetSystemUtils which system is running. Flyme gets a reflected Meizu layout flag. MIUI gets a
 * reflected MIUI extra window flag, a white bar and, from Android 6.0, the standard
 * light-status-bar flag. Other systems get the standard flag only when isSetBar allows. Both
 * vendor methods catch reflection failures and report them as a false return.
 */
package com.daltavio.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ChangeStatusTextColorUtil {

    /**
     * 改变状态栏文字颜色
     */
    public static void changeTextColor(Activity activity) {
        // The vendor methods' return values are ignored, so a failed Flyme or MIUI attempt does
        // not fall back to the standard flag.
        if (GetSystemUtils.getSystem().equals(GetSystemUtils.SYS_FLYME)) {
            //flyme设置状态栏图标为深色
            setMeizuStatusBarDarkIcon(activity, true);
        } else if (GetSystemUtils.getSystem().equals(GetSystemUtils.SYS_MIUI)) {
            //miui设置状态栏图标为深色
            setMiuiStatusBarDarkMode(activity, true);
        } else if (isSetBar()) {
            // On Android 5.x isSetBar passes but this call changes nothing, because it acts only
            // from 6.0.
            android6StatusBarDarkMode(activity);
        }
    }

    //判断是否可以设置状态栏（5.0以上且非oppo、vivo）
    public static boolean isSetBar() {
        // The brand check is a case-sensitive substring match on lowercase "oppo" and "vivo".
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && !Build.BRAND.contains("oppo") && !Build.BRAND.contains("vivo");
    }

    /**
     * android原生版本6.0以上，状态栏文字设置为深色
     * 注意：此方法只适用于面板设置白色背景的情况
     */
    public static void android6StatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces all earlier UI flags rather than adding to them;
            // LAYOUT_FULLSCREEN lets content draw beneath the status bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置MIUI下状态栏文字颜色
     *
     * @param dark         是否把状态栏文字及图标颜色设置为深色
     * @return boolean     成功执行返回true
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return false;
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams
                        .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags",
                        int.class, int.class);
                if (dark) {
                    //状态栏透明且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                // If the MIUI class, field or method is missing, false is returned at once and
                // neither the standard flag nor the white bar below is applied.
                return result;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
                // The bar is painted white whether dark is true or false, and failures here do not
                // change the true result.
                window.setStatusBarColor(Color.WHITE);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 设置Flyme下状态栏文字颜色
     * 只能适用于Flyme用户
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     * @return  boolean     成功执行返回true
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Both fields are looked up on WindowManager.LayoutParams; if either is absent
                // getDeclaredField throws and false is returned.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to lp only apply once written back with setAttributes.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }


}
