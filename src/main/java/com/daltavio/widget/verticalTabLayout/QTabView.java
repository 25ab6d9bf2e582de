/*
 * Builds a tab as a FrameLayout. It holds a full-width centred title and, over the title's top
 * right corner, a rounded count badge that stays hidden until setBadge gets a count above 0.
 * setTitle keeps the TabTitle so each later setChecked can recolour the text with its selected or
 * normal colour. TabTitle values are filled in through its nested builder.
 */
package com.daltavio.widget.verticalTabLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The tab VerticalTabLayout shows: a centred title in the selected or normal colour of its
 * TabTitle, and a small red count at the top right while the badge count is above 0.
 */
public class QTabView extends TabView {

    private TextView titleView;
    private TextView badgeView;
    private TabTitle title;

    public QTabView(Context context) {
        super(context);
        // dp truncates toward zero, so a result such as 15.96 px becomes 15 px.
        int padding = dp(12);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setMinWidth(dp(16));
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.RED);
        badgeBackground.setCornerRadius(dp(8));
        badgeView.setBackgroundDrawable(badgeBackground);
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public QTabView setTitle(TabTitle title) {
        this.title = title;
        titleView.setText(title.content);
        refreshTitleColor();
        return this;
    }

    public QTabView setBadge(int count) {
        // The text is set even for 0 or a negative count, which only hides the badge.
        badgeView.setText(String.valueOf(count));
        badgeView.setVisibility(count > 0 ? VISIBLE : GONE);
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        // super stores the state first, so refreshTitleColor reads the new value through
        // isChecked.
        super.setChecked(checked);
        refreshTitleColor();
    }

    private void refreshTitleColor() {
        // Before setTitle there is no colour to apply; setTitle then applies the colour for the
        // current checked state itself.
        if (title != null) {
            titleView.setTextColor(isChecked() ? title.selectedColor : title.normalColor);
        }
    }

    /**
     * The title text of a tab and its colours when selected and not selected.
     */
    public static class TabTitle {
        /**
         * Defaults kept when the builder leaves a value unset: empty text, black when selected and
         * gray otherwise.
         */
        private String content = "";
        private int selectedColor = Color.BLACK;
        private int normalColor = Color.GRAY;

        public static class TabViewBuilder {
            private TabTitle title = new TabTitle();

            public TabViewBuilder(Context context) {
            }

            public TabViewBuilder setContent(String content) {
                title.content = content;
                return this;
            }

            public TabViewBuilder setTextColor(int selectedColor, int normalColor) {
                title.selectedColor = selectedColor;
                title.normalColor = normalColor;
                return this;
            }

            /**
             * Returns the builder's single TabTitle, not a copy, so setters called after build
             * change it too.
             */
            public TabTitle build() {
                return title;
            }
        }
    }

    /**
     * The badge style of a tab; the count itself comes from TabLayoutAdapter.getBadgeCount.
     */
    public static class TabBadge {
    }
}
