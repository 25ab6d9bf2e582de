/*
 * Stand-in for EasyRecyclerView (not served): com.jude.easyrecyclerview.EasyRecyclerView, a frame that
 * holds a RecyclerView and passes the list calls on to it. No progress or empty layouts are
 * configured in this app, so the list itself is always what shows.
 */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class EasyRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Would show the progress layout until the first data arrives; none is configured here. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        recyclerView.addOnItemTouchListener(listener);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    /** Touches go to the list, as in the library. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        recyclerView.setOnTouchListener(listener);
    }
}
