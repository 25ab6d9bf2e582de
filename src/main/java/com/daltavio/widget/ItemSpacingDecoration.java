/*
 * Adds a top offset of spacing pixels to every RecyclerView item except the one at adapter
 * position 0, so gaps appear only between items.
 */
package com.daltavio.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <pre>
 *     desc   : 给RecyclerView的Item设置间隔
 * </pre>
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets NO_POSITION (-1) here, so it still receives the
        // gap.
        if (position != 0) {
            outRect.top = spacing;
        }
    }
}
