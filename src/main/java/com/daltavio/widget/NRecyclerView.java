/*
 * RecyclerView that measures to the full height of its content, leaving the width spec unchanged.
 */
package com.daltavio.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NRecyclerView extends RecyclerView {

    public NRecyclerView(Context context) {
        super(context);
    }

    public NRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，展开全部内容（用于嵌套在滚动控件中）
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside a MeasureSpec's two mode
        // bits. With AT_MOST, the layout manager sizes the list to its content, up to that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
