/*
 * ScrollView that forwards each scroll position change to an optional OnScrollViewListener and
 * removes over-scroll past its content edges.
 */
package com.daltavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * @描述：ScrollView监听
 */
public class MyScrollView extends ScrollView {

    private OnScrollViewListener listener = null;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener is called after super, so it sees the position already applied. With no
        // listener, scrolling behaves normally.
        if (listener != null) {
            listener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }


    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Passing 0 for both maximum over-scroll distances limits scrolling to the content range,
        // whatever values the caller passed.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 0, 0, isTouchEvent);

    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        this.listener = listener;
    }

    public interface OnScrollViewListener {
        /**
         * Receives this scroll view together with the new and previous scroll offsets in pixels.
         */
        void onScrollChanged2(View view, int x, int y, int oldx, int oldy);
    }
}
