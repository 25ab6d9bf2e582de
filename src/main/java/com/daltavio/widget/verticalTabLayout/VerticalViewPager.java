package com.daltavio.widget.verticalTabLayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager whose pages lie one below the other and change with vertical swipes. The pages are
 * moved from the horizontal strip into a vertical one by a page transformer, and touch coordinates
 * are swapped so that ViewPager's horizontal drag handling follows the vertical finger movement.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * The given transformer runs after the vertical placement of each page.
     */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position < -1 || position > 1) {
                    page.setAlpha(0);
                } else {
                    page.setAlpha(1);
                    // Undo the horizontal offset and place the page at the same offset vertically.
                    page.setTranslationX(page.getWidth() * -position);
                    page.setTranslationY(page.getHeight() * position);
                }
                if (transformer != null) {
                    transformer.transformPage(page, position);
                }
            }
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The children get the event with its own coordinates back.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
