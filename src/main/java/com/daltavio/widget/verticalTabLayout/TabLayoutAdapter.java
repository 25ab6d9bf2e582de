package com.daltavio.widget.verticalTabLayout;

/**
 * Supplies the tabs of a VerticalTabLayout: how many there are and, per position, the title and
 * the badge count to show.
 */
public interface TabLayoutAdapter {

    int getCount();

    int getTabType(int position);

    QTabView.TabTitle getTabView(int position);

    QTabView.TabBadge getBadgeView(int position);

    /**
     * A count above 0 is shown as a badge on the tab.
     */
    int getBadgeCount(int position);
}
