/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served for android.support): a scrollable row
 * with one tab per page of a ViewPager. Tapping a tab switches the page, and the selected tab follows
 * the pager, marked by its colour and an indicator line under it.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.rgb(0x2E, 0x9E, 0x4F);
    private static final int UNSELECTED_COLOR = Color.rgb(0x66, 0x66, 0x66);

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private float tabWidth = -1;
    private boolean indicatorWidthEqualTitle;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Width of every tab in dp; without it the tabs share the row equally. */
    public void setTabWidth(float tabWidth) {
        this.tabWidth = tabWidth;
        updateTabs();
    }

    public void setIndicatorWidthEqualTitle(boolean indicatorWidthEqualTitle) {
        this.indicatorWidthEqualTitle = indicatorWidthEqualTitle;
        invalidate();
    }

    /**
     * Unlike the library, which throws IllegalStateException when the pager has no adapter, the
     * titles are empty or their count differs from the page count, this stub checks none of these.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        this.viewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = dp(10);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        currentTab = vp.getCurrentItem();
        updateTabs();
    }


    /**
     * Returns the tab view itself here, while the library's tabs are inflated layouts and it
     * returns the title TextView inside one.
     */
    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams lp = tabWidth > 0
                    ? new LinearLayout.LayoutParams(dp(tabWidth), ViewGroup.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            tab.setLayoutParams(lp);
            tab.setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorWidthEqualTitle) {
            TextView title = (TextView) tab;
            float textWidth = title.getPaint().measureText(title.getText().toString());
            left = left + (tab.getWidth() - textWidth) / 2;
            right = left + textWidth;
        }
        canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), indicatorPaint);
    }

    /**
     * Empty in this stub, so the indicator jumps on page selection instead of following the swipe
     * as in the library.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
