/*
 * Holds the tabs in a vertical LinearLayout inside the ScrollView, one QTabView per adapter
 * position, and keeps the index of the selected one. Taps on a tab and outside calls both go
 * through setTabSelected. That method checks the chosen tab, unchecks the rest, scrolls the tab
 * into view after layout and notifies the listeners in the order they were added.
 */
package com.daltavio.widget.verticalTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrollable list of tabs filled from a TabLayoutAdapter. One tab is selected at a
 * time (the first after setTabAdapter); a tap or setTabSelected selects a tab and tells the
 * listeners, with onTabReselected when it already was the selected one.
 */
public class VerticalTabLayout extends ScrollView {

    private LinearLayout tabContainer;
    /**
     * -1 means no tab is selected, as before any adapter is set or after one with no tabs.
     */
    private int selectedPosition = -1;
    private List<OnTabSelectedListener> listeners = new ArrayList<>();

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabLayoutAdapter adapter) {
        tabContainer.removeAllViews();
        // Resetting first makes the later setTabSelected(0) a new selection, so listeners get
        // onTabSelected rather than onTabReselected.
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            QTabView tab = new QTabView(getContext());
            tab.setTitle(adapter.getTabView(i));
            tab.setBadge(adapter.getBadgeCount(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public void setTabSelected(final int position) {
        // Out-of-range positions are ignored, including any position before an adapter has added
        // tabs.
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        final TabView tab = (TabView) tabContainer.getChildAt(position);
        if (position == selectedPosition) {
            // Listeners are iterated over a copy, so a listener that adds another during the call
            // does not break the loop.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((TabView) tabContainer.getChildAt(i)).setChecked(i == position);
        }
        // Keeps the selected tab in view once the tabs are laid out.
        post(new Runnable() {
            @Override
            public void run() {
                // Top and bottom are relative to the container, which is the scrolled child, so
                // they compare directly with getScrollY: with a 400 px view at scroll 0, a tab at
                // 500..560 scrolls to 160.
                int top = tab.getTop();
                int bottom = tab.getBottom();
                if (top < getScrollY()) {
                    smoothScrollTo(0, top);
                } else if (bottom > getScrollY() + getHeight()) {
                    smoothScrollTo(0, bottom - getHeight());
                }
            }
        });
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab, position);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null is ignored; a listener added twice is called twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
