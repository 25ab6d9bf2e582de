/*
 * Resizes the first child of the activity's content frame to follow the window's visible area. A
 * global layout listener calls possiblyResizeChildOfContent on every layout pass. Only when the
 * visible value differs from the last one applied is it written into the child's height and a new
 * layout requested.
 */
package com.daltavio.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 布局变化时将内容高度调整为窗口可视区域的高度，避免软键盘遮挡输入框
 */
public class AndroidBugWorkaround {

    /**
     * Call after setContentView, since the content frame must already have a child; the helper
     * stays alive only through the listener it registers.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBugWorkaround(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity;

    private AndroidBugWorkaround(Activity activity) {
        this.activity = activity;
        FrameLayout content = this.activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent
                .getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {

        Rect r = new Rect();
        //获取当前界面可视部分

        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge is used, not the frame's height, so with a visible frame from 60 to 1200
        // the child is set 1200 tall.
        return r.bottom;
    }
}
