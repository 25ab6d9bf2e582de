package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 粘性头的分割线
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds one measured header holder per header id, reused across frames until clearCache() is
     * called.
     */
    private Map<Long, RecyclerView.ViewHolder> headerCache;
    private StickyHeaderAdapter adapter;
    private boolean ignoreHeaderHeight;

    /**
     * When true, positions are used as they are, even if the adapter is a RecyclerArrayAdapter.
     */
    private boolean headerDisabled = false;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter, boolean ignoreHeaderHeight) {
        this.adapter = adapter;
        this.headerCache = new HashMap<>();
        this.ignoreHeaderHeight = ignoreHeaderHeight;
    }

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this(adapter, false);
    }

    public void setHeaderDisabled(boolean headerDisabled) {
        this.headerDisabled = headerDisabled;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items in a RecyclerArrayAdapter's header and footer areas get no offset.
        int position = dataPosition(parent, parent.getChildAdapterPosition(view));
        int headerHeight = 0;
        // Only the first item of a group reserves space, so the header drawn above it does not
        // overlap it.
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && isGroupStart(position)) {
            View header = getHeaderHolder(parent, position).itemView;
            headerHeight = getHeaderHeight(header);
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    /**
     * For a RecyclerArrayAdapter, the rows of its header and footer areas give NO_POSITION, and
     * data positions are shifted to start at 0 to match the StickyHeaderAdapter indexing. For
     * example, with 2 headers and 10 data items, position 2 becomes 0, and positions 0–1 and 12 or
     * more give NO_POSITION.
     */
    private int dataPosition(RecyclerView parent, int adapterPos) {
        if (!headerDisabled && parent.getAdapter() instanceof RecyclerArrayAdapter) {
            int headerCount = ((RecyclerArrayAdapter) parent.getAdapter()).getHeaderCount();
            int dataSize = ((RecyclerArrayAdapter) parent.getAdapter()).getCount();
            if(adapterPos < headerCount || adapterPos >= headerCount+dataSize) return RecyclerView.NO_POSITION;
            return adapterPos - headerCount;
        }
        return adapterPos;
    }

    /**
     * Position 0 always starts a group. Any other position starts one when its header id differs
     * from the previous item's.
     */
    private boolean isGroupStart(int position) {
        if (position == 0) return true;
        long headerId1 = adapter.getHeaderId(position - 1);
        long headerId2 = adapter.getHeaderId(position);
        return headerId1 != headerId2;
    }

    /**
     * Cached holders are never rebound, so call this after the header data changes.
     */
    public void clearCache() {
        headerCache.clear();
    }

    /**
     * An id of NO_ID (-1) means the item has no header.
     */
    private boolean hasHeader(int position) {
        return adapter.getHeaderId(position) != RecyclerView.NO_ID;
    }

    /**
     * A header is created, bound and measured only once per header id. Later calls return the
     * cached holder, still bound to the position that first asked for it.
     */
    private RecyclerView.ViewHolder getHeaderHolder(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        if (headerCache.containsKey(key)) {
            return headerCache.get(key);
        } else {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderHolder(parent);
            View header = holder.itemView;
            adapter.onBindHeaderHolder(holder, position);

            // Width matches the parent exactly. Height is unspecified, so the header takes its own
            // height. The parent's padding is taken off through getChildMeasureSpec.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    header.getLayoutParams().height);

            header.measure(childWidth, childHeight);
            // Laid out at the origin because drawing places it with a canvas translation.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
            return holder;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        final int count = parent.getChildCount();
        // Starts at -1, which equals NO_ID. Items with that id are skipped, so the first header
        // found is always drawn.
        long previousHeaderId = -1;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);

            int adapterPos = dataPosition(parent, parent.getChildAdapterPosition(child));
            if (adapterPos != RecyclerView.NO_POSITION && hasHeader(adapterPos)) {
                long headerId = adapter.getHeaderId(adapterPos);
                // Children that share an id draw their header once, at the first of them in layout
                // order.
                if (headerId != previousHeaderId) {
                    previousHeaderId = headerId;
                    View header = getHeaderHolder(parent, adapterPos).itemView;

                    canvas.save();
                    final int left = child.getLeft();
                    final int top = computeHeaderOffset(parent, child, header, adapterPos, layoutPos);
                    canvas.translate(left, top);
                    header.setTranslationX(left);
                    header.setTranslationY(top);
                    header.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }

    /**
     * The header sits directly above its child. For the first visible child it sticks at the top,
     * clamped to 0, unless the next group's header pushes it up. For example, with a header height
     * of 50 and a next child at y=80 whose header is 50 high, the offset is 80-100 = -20.
     */
    private int computeHeaderOffset(RecyclerView parent, View view, View header, int adapterPos, int layoutPos) {
        int headerHeight = getHeaderHeight(header);
        int top = (int) view.getY() - headerHeight;
        if (layoutPos == 0) {
            final int count = parent.getChildCount();
            final long currentId = adapter.getHeaderId(adapterPos);
            // find next view with a different header and compute the offset
            for (int i = 1; i < count; i++) {
                int adapterPositionHeader = dataPosition(parent, parent.getChildAdapterPosition(parent.getChildAt(i)));
                if (adapterPositionHeader != RecyclerView.NO_POSITION) {
                    long nextId = adapter.getHeaderId(adapterPositionHeader);
                    if (nextId != currentId) {
                        final View next = parent.getChildAt(i);
                        final int offset = (int) next.getY() - (headerHeight + getHeaderHolder(parent, adapterPositionHeader).itemView
                                .getHeight());
                        return offset < 0 ? offset : Math.max(0, top);
                    }
                }
            }
            return Math.max(0, top);
        } else {
            return top;
        }
    }

    private int getHeaderHeight(View header) {
        // With ignoreHeaderHeight, items reserve no space and headers are drawn over the content.
        return ignoreHeaderHeight ? 0 : header.getHeight();
    }

    /**
     * @param <T> the header view holder
     */
    public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

        /**
         * Returns the header id for the item at the given position.
         *
         * @param position the item position
         * @return the header id
         */
        long getHeaderId(int position);

        /**
         * Creates a new header RecyclerView.ViewHolder.
         *
         * @param parent the header's view parent
         * @return a view recyclerView.ViewHolder that holds header view
         */
        T onCreateHeaderHolder(ViewGroup parent);

        /**
         * Updates the header view to reflect the header data for the given position
         *
         * @param viewHolder the header view holder
         * @param position   the header's item position
         */
        void onBindHeaderHolder(T viewHolder, int position);
    }
}
