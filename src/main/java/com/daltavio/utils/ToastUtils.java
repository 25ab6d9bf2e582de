/*
 * Shows toasts through one Toast bound to the application context. The Toast is created on first
 * use and then given each new message's text instead of being rebuilt.
 */
package com.daltavio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltavio.MyApplication;

public class ToastUtils {

    private static Context context = MyApplication.getInstance();
    private static Toast toast;

    public static void showToast(int resId) {
        showToast(context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence msg, int duration) {
        if (TextUtils.isEmpty(msg == null ? "" : msg.toString())) {
            msg = "请检查您的网络！";
        }
        if (toast == null) {
            toast = Toast.makeText(context, msg, duration);
        } else {
            // On reuse only the text changes; the duration given with the first message stays.
            toast.setText(msg);
        }
        toast.show();
    }

}
