/*
 * Binds LeftSubTitleHolder's cbSubTitle to the cb_sub_title view in the row and fails at
 * construction if that view is missing or is not a CheckBox. unbind clears the reference again.
 */
package com.daltavio.module.booking.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class LeftSubTitleHolder_ViewBinding implements Unbinder {
    private LeftSubTitleHolder target;

    @UiThread
    public LeftSubTitleHolder_ViewBinding(LeftSubTitleHolder target, View source) {
        this.target = target;

        target.cbSubTitle = Utils.findRequiredViewAsType(source, R.id.cb_sub_title, "field 'cbSubTitle'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeftSubTitleHolder target = this.target;
        // A second unbind throws, because the first one nulls the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbSubTitle = null;
    }
}
