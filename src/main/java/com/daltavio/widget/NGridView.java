/*
 * GridView that measures to the full height of its rows, leaving the width spec unchanged.
 */
package com.daltavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NGridView extends GridView {

    public NGridView(Context context) {
        super(context);
    }

    public NGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，展开全部内容（用于嵌套在滚动控件中）
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // With AT_MOST and a huge size, the grid takes whatever height its rows need. The shift by
        // 2 keeps the size inside MeasureSpec's size bits, clear of the two mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
