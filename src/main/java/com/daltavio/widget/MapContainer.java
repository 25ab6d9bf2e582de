/*
 * Wraps a touch-driven child inside a MyScrollView so that gestures on the child are not taken
 * over by the page scroll. While a gesture is in progress it asks the scroll view not to intercept
 * touches, and it lifts that request on ACTION_UP. setScrollView must be called before any touch
 * reaches this view.
 */
package com.daltavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MapContainer extends LinearLayout {
    private MyScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // ACTION_UP ends the gesture, so the scroll view may intercept again. Every other action
        // keeps it from intercepting.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false keeps events flowing to the children. Only the parent's interception is
        // toggled.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes any event no child handled, so it does not bubble up to the scroll view.
        return true;
    }

}
