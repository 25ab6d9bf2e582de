/*
 * Stand-in for zhy FlowLayout (not served): com.zhy.view.flowlayout.TagFlowLayout, a FlowLayout of
 * selectable tags from a TagAdapter. A tap toggles a tag; with a maximum of one, picking another tag
 * moves the selection to it; the listener gets the selected positions after each change.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Here attrs goes only to the parent, so an XML max_select is never read and only
     * setMaxSelectCount sets the limit. zhy's TagFlowLayout also reads max_select.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }


    /**
     * Nothing here watches the adapter, so setAdapter must be called again after its data changes.
     * zhy's TagFlowLayout redraws when notifyDataChanged is called.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(generateLayoutParams(tag.getLayoutParams()));
            }
            tagView.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagView);
            if (preChecked.contains(i)) {
                tagView.setChecked(true);
                mSelectedView.add(i);
            }
            tag.setClickable(false);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(tagView, position);
                }
            });
        }
    }

    private void onTagClick(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer previous = mSelectedView.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            mSelectedView.clear();
            tagView.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        } else {
            tagView.setChecked(true);
            mSelectedView.add(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }
}
