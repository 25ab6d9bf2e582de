/*
 * Binds MyDepositActivity's five TextView fields to views found in the given root view. It routes
 * clicks on the level-up and refund views to onViewClicked through debouncing listeners. The two
 * clickable views are also kept here so that unbind can remove their listeners. unbind clears the
 * activity's fields and those listeners, and it can succeed only once per binding.
 */
package com.daltavio.module.booking.deposit.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class MyDepositActivity_ViewBinding implements Unbinder {
    private MyDepositActivity target;

    private View applyLevelUpView;
    private View applyRefundView;

    public MyDepositActivity_ViewBinding(final MyDepositActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has another type, and the
        // error message names the field from the description string.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_apply_level_up, "field 'tvApplyLevelUp' and method 'onViewClicked'");
        target.tvApplyLevelUp = Utils.castView(view, R.id.tv_apply_level_up, "field 'tvApplyLevelUp'", TextView.class);
        applyLevelUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_refund_deposit, "field 'tvApplyRefundDeposit' and method 'onViewClicked'");
        target.tvApplyRefundDeposit = Utils.castView(view, R.id.tv_apply_refund_deposit, "field 'tvApplyRefundDeposit'", TextView.class);
        applyRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReturnInSevenDays = Utils.findRequiredViewAsType(source, R.id.tv_return_in_seven_days, "field 'tvReturnInSevenDays'", TextView.class);
    }

    @Override
    public void unbind() {
        MyDepositActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above rejects a second call with
        // IllegalStateException.
        this.target = null;

        target.tvAmount = null;
        target.tvNum = null;
        target.tvApplyLevelUp = null;
        target.tvApplyRefundDeposit = null;
        target.tvReturnInSevenDays = null;

        applyLevelUpView.setOnClickListener(null);
        applyLevelUpView = null;
        applyRefundView.setOnClickListener(null);
        applyRefundView = null;
    }
}
