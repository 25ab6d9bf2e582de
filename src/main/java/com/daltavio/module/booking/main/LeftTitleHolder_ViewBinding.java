/*
 * Looks up LeftTitleHolder's checkbox and nested NRecyclerView by id through ButterKnife and sets
 * both to null on unbind. A missing or mistyped view throws with the field name in the message,
 * and calling unbind a second time throws IllegalStateException because target is cleared on the
 * first call.
 */
package com.daltavio.module.booking.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.NRecyclerView;

public class LeftTitleHolder_ViewBinding implements Unbinder {
    private LeftTitleHolder target;

    @UiThread
    public LeftTitleHolder_ViewBinding(LeftTitleHolder target, View source) {
        this.target = target;

        target.cbTitle = Utils.findRequiredViewAsType(source, R.id.cb_title, "field 'cbTitle'", CheckBox.class);
        target.subRecyclerView = Utils.findRequiredViewAsType(source, R.id.sub_recyclerView, "field 'subRecyclerView'", NRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeftTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbTitle = null;
        target.subRecyclerView = null;
    }
}
