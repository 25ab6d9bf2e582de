package com.daltavio.utils;

import android.app.Activity;

import com.daltavio.R;
import com.luck.picture.lib.b_2;

/**
 * Both methods build the same selector chain. The overloads differ only in c(selectionMode)
 * against c(1), a(false) against a(true), and d(false) against c(true).d(true) near the end.
 */
public class PictureSelectorHelper {

    /**
     * 打开图片选择器，selectionMode 传给选择器的 c() 配置
     */
    public static void openPictureSelector(Activity activity, int selectionMode) {

        // selectionMode is passed to c(); every other value matches the fixed overload except the
        // differences listed on the class.
        b_2.a(activity)

                .a(com.luck.picture.lib.config.a_2.b())
                .a(R.style.picture_default_style)
                .c(selectionMode)
                .d(0)
                .e(3)
                .b(2)
                .i(true)
                .j(false)
                .b(false)
                .g(true)
                .a(false)
                .e(true)
                .f(1)
                .g(3)
                .a(160, 160)
                .h(false)
                .d(false)
                .k(false)
                .f(true)
                .h(188);

    }

    /**
     * 打开图片选择器，使用固定配置
     */
    public static void openPictureSelector(Activity activity) {
        b_2.a(activity)

                .a(com.luck.picture.lib.config.a_2.b())
                .a(R.style.picture_default_style)
                .c(1)
                .d(0)
                .e(3)
                .b(2)
                .i(true)
                .j(false)
                .b(false)
                .g(true)
                .a(true)
                .e(true)
                .f(1)
                .g(3)
                .a(160, 160)
                .h(false)
                .c(true)
                .d(true)
                .k(false)
                .f(true)
                .h(188);
    }
}
