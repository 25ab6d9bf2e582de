/*
 * Binds the holder's title TextView from the item view, failing at bind time if the id is missing
 * or the view has another type; unbind clears it, and a second call throws.
 */
package com.daltavio.module.booking.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class RightTitleHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbound; the second-call check in unbind reads that null.
     */
    private RightTitleHolder target;

    @UiThread
    public RightTitleHolder_ViewBinding(RightTitleHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RightTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
