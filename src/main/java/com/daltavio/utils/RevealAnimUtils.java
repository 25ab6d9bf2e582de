package com.daltavio.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * 圆形揭露动画：从 (centerX, centerY) 展开或收起 view。展开时 view 先设为可见；收起后由调用方
 * 设为 GONE。Android 5.0 以下没有该动画，直接返回。
 */
public class RevealAnimUtils {

    private static final long DURATION = 300;

    public static void toggleReveal(View view, int centerX, int centerY) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !view.isAttachedToWindow()) {
            return;
        }
        float radius = (float) Math.hypot(view.getWidth(), view.getHeight());
        boolean showing = view.getVisibility() == View.VISIBLE;
        // A visible view shrinks to the centre; a hidden one is shown and grows from it.
        if (!showing) {
            view.setVisibility(View.VISIBLE);
        }
        ViewAnimationUtils.createCircularReveal(view, centerX, centerY, showing ? radius : 0, showing ? 0 : radius)
                .setDuration(DURATION)
                .start();
    }
}
