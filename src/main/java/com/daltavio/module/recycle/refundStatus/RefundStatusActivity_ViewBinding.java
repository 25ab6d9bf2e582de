/*
 * Binds RefundStatusActivity's views and click handlers. The constructor looks up each required
 * view in source, assigns it to the activity's field, and routes clicks on the three buttons to
 * onViewClicked through debouncing listeners. The button views are kept so unbind can detach their
 * listeners. unbind may run once, after which the activity's view fields are null.
 */
package com.daltavio.module.recycle.refundStatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class RefundStatusActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind then throws.
     */
    private RefundStatusActivity target;

    /**
     * The three clickable views are held only so unbind can remove their listeners.
     */
    private View viewRefund;
    private View viewBack;
    private View viewReason;

    public RefundStatusActivity_ViewBinding(final RefundStatusActivity target, View source) {
        this.target = target;

        // Throws when the view is missing or not of the given type; the string names the field for
        // that error.
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
        target.tvRefundSuccess = Utils.findRequiredViewAsType(source, R.id.tv_refund_success, "field 'tvRefundSuccess'", TextView.class);
        target.tvHintMessage = Utils.findRequiredViewAsType(source, R.id.tv_hint_message, "field 'tvHintMessage'", TextView.class);
        View view;
        // Finding and casting are split so the same View can be stored and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_view_my_refund, "field 'tvViewMyRefund' and method 'onViewClicked'");
        target.tvViewMyRefund = Utils.castView(view, R.id.tv_view_my_refund, "field 'tvViewMyRefund'", TextView.class);
        viewRefund = view;
        // Filters rapid repeated clicks, then passes the clicked view to onViewClicked, whose id
        // picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_to_main, "field 'tvBackToMain' and method 'onViewClicked'");
        target.tvBackToMain = Utils.castView(view, R.id.tv_back_to_main, "field 'tvBackToMain'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_have_hesitaion_of_fail_reason, "field 'tvHaveHesitaionOfFailReason' and method 'onViewClicked'");
        target.tvHaveHesitaionOfFailReason = Utils.castView(view, R.id.tv_have_hesitaion_of_fail_reason, "field 'tvHaveHesitaionOfFailReason'", TextView.class);
        viewReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RefundStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so any later call hits the guard above.
        this.target = null;

        target.ivSuccess = null;
        target.tvRefundSuccess = null;
        target.tvHintMessage = null;
        target.tvViewMyRefund = null;
        target.tvBackToMain = null;
        target.tvHaveHesitaionOfFailReason = null;

        // Removing the listeners drops the references to target held by the anonymous listeners.
        viewRefund.setOnClickListener(null);
        viewRefund = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewReason.setOnClickListener(null);
        viewReason = null;
    }
}
