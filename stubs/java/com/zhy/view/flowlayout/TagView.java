/*
 * Stand-in for zhy FlowLayout (not served): com.zhy.view.flowlayout.TagView, the checkable frame
 * TagFlowLayout wraps each tag in, so a tag's state_checked drawables follow its selection.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {

    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
    private boolean checked;

    public TagView(Context context) {
        super(context);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) mergeDrawableStates(states, CHECK_STATE);
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
