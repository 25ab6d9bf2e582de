package com.daltavio.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The ViewPager of the photo viewer. Its pages are zoomable PhotoViews, whose pinch gestures can
 * make ViewPager's own touch handling throw "pointerIndex out of range"; such an event is dropped.
 */
public class ImgViewPager extends ViewPager {

    public ImgViewPager(Context context) {
        super(context);
    }

    public ImgViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
