/*
 * Fills LogisticsHolder's line, dot, content and time views from a row's root view, failing
 * through Utils when an id is missing or has the wrong type, and nulls them in unbind. vLine is
 * looked up as a plain View, so it needs no cast.
 */
package com.daltavio.module.mine.logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class LogisticsHolder_ViewBinding implements Unbinder {

    private LogisticsHolder target;

    public LogisticsHolder_ViewBinding(LogisticsHolder target, View source) {
        this.target = target;

        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
        target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        LogisticsHolder target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vLine = null;
        target.ivPoint = null;
        target.tvDynamic = null;
        target.tvTime = null;
    }
}
