package com.daltavio.widget.verticalTabLayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * One tab of a VerticalTabLayout. The layout checks the selected tab and unchecks the others; a
 * subclass shows the state in setChecked.
 */
public abstract class TabView extends FrameLayout implements Checkable {

    private boolean checked;

    public TabView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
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
