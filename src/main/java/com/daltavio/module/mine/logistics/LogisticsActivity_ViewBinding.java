/*
 * Fills LogisticsActivity's six annotated view fields from the given root view and clears them
 * again in unbind. No click listeners are set here; reload is wired in the activity's
 * initListener.
 */
package com.daltavio.module.mine.logistics;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.NRecyclerView;
import com.daltavio.widget.TipLayout;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
        this.target = target;

        // Every lookup is required, so the layout must contain each id listed, with the matching
        // type, or Utils throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NRecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    }

    @Override
    public void unbind() {
        LogisticsActivity target = this.target;
        // unbind works once; a second call throws because target was already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.scrollView = null;
        target.tvDestination = null;
        target.tvWay = null;
        target.tvSn = null;
        target.mTipLayout = null;
    }
}
