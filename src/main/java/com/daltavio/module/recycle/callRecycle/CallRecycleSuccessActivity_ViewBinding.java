/*
 * Binds CallRecycleSuccessActivity's tvViewMyCall field to the layout view and routes its clicks
 * to onViewClicked through a debouncing listener. unbind reverses both and may run only once.
 */
package com.daltavio.module.recycle.callRecycle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class CallRecycleSuccessActivity_ViewBinding implements Unbinder {
    private CallRecycleSuccessActivity target;

    private View viewTvViewMyCall;

    public CallRecycleSuccessActivity_ViewBinding(final CallRecycleSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks tv_view_my_call; the description
        // string names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.tv_view_my_call, "field 'tvViewMyCall' and method 'onViewClicked'");
        target.tvViewMyCall = Utils.castView(view, R.id.tv_view_my_call, "field 'tvViewMyCall'", TextView.class);
        viewTvViewMyCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CallRecycleSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvViewMyCall = null;

        // Clearing the listener drops its reference to the activity along with the held view.
        viewTvViewMyCall.setOnClickListener(null);
        viewTvViewMyCall = null;
    }
}
