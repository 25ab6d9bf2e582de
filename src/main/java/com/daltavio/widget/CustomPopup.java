/*
 * Wraps a PopupWindow whose options are gathered by the nested Builder and applied once, when
 * build() creates the window. The Builder writes straight into a private CustomPopup instance, so
 * its setters must run before build(); field changes made afterwards do not reach the window.
 * After build(), showAtLocation, isShowing and dismiss forward to the window, and while
 * popupWindow is null they do nothing, with isShowing reporting false.
 */
package com.daltavio.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopup {

    private Context context;
    private PopupWindow popupWindow;
    private int width;
    private int height;

    private boolean isFocusable = true;
    private boolean isOutside = true;
    private View contentView;
    /**
     * -1 means "not set" for this and the other int options below; each is applied to the window
     * only when it differs from -1.
     */
    private int layoutResId = -1;
    private int animationStyle = -1;
    private boolean isClip = true;
    private boolean ignoreCheekPress = false;
    private int inputMode = -1;
    private int softInputMode = -1;
    private PopupWindow.OnDismissListener onDismissListener;
    private View.OnTouchListener touchListener;
    private boolean isTouchable = true;

    private CustomPopup(Context context){
        this.context = context;
    }

    /**
     * Returns this so a show can be chained onto build(). The parent view supplies the window
     * token, and x and y are offsets from the gravity edge.
     */
    public CustomPopup showAtLocation(View parent, int gravity, int x, int y){
        if (popupWindow != null)
        popupWindow.showAtLocation(parent,gravity,x,y);
        return this;
    }

    public boolean isShowing(){
        if (popupWindow != null)
        return popupWindow.isShowing();
        return false;
    }

    /**
     * Options still at their "not set" value are not applied, so inputMode, softInputMode, the
     * dismiss listener and the touch interceptor keep the PopupWindow defaults. Clipping and
     * touchability are always applied.
     */
    private void applyWindowOptions(PopupWindow window) {
        window.setClippingEnabled(isClip);
        if (ignoreCheekPress) {
            window.setIgnoreCheekPress();
        }
        if (inputMode != -1)
            window.setInputMethodMode(inputMode);
        if (softInputMode != -1)
            window.setSoftInputMode(softInputMode);
        if (onDismissListener != null)
            window.setOnDismissListener(onDismissListener);
        if (touchListener != null)
            window.setTouchInterceptor(touchListener);
        window.setTouchable(isTouchable);
    }

    private PopupWindow createPopupWindow() {
        // A view given through setContentView takes precedence; setContentView also resets
        // layoutResId to -1, so only one content source is in use.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }
        // A fixed size needs both sides non-zero. For example, setSize(300, 0) falls back to
        // WRAP_CONTENT for both width and height.
        if (width != 0 && height != 0) {
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (animationStyle != -1)
            popupWindow.setAnimationStyle(animationStyle);
        applyWindowOptions(popupWindow);

        popupWindow.setFocusable(isFocusable);
        // 默认透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(isOutside);
        // 未指定宽高时测量内容的宽高
        if (width != 0 && height != 0) {
        } else {
            // After this measurement, the width and height fields hold the measured content size
            // in place of the zeros they held before.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }
        // 更新popupwindow的状态
        popupWindow.update();
        return popupWindow;
    }

    public void dismiss(){
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    /**
     * Each Builder owns one CustomPopup. Calling build() more than once creates a new PopupWindow
     * each time and replaces the one the popup holds.
     */
    public static class Builder {

        private CustomPopup popup;

        public Builder(Context context) {
            popup = new CustomPopup(context);
        }

        public Builder setSize(int width, int height) {
            popup.width = width;
            popup.height = height;
            return this;
        }

        public Builder setContentView(View contentView) {
            popup.contentView = contentView;
            popup.layoutResId = -1;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            popup.animationStyle = style;
            return this;
        }

        public CustomPopup build(){
            popup.createPopupWindow();
            return popup;
        }
    }

}
