/*
 * Looks up the RecyclerView and TipLayout by id in the inflated layout and assigns them to
 * CallRecycleHistoryActivity's fields; unbind clears them.
 */
package com.daltavio.module.recycle.callRecycleHistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class CallRecycleHistoryActivity_ViewBinding implements Unbinder {
    private CallRecycleHistoryActivity target;

    public CallRecycleHistoryActivity_ViewBinding(CallRecycleHistoryActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    }

    @Override
    public void unbind() {
        CallRecycleHistoryActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws; each binding is
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mTipLayout = null;
    }
}
