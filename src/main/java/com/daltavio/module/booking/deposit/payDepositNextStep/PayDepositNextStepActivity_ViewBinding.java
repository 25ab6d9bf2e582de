/*
 * Connects PayDepositNextStepActivity's fields and click handler to views in the source view. The
 * constructor looks up five views by id, casting each to its field's type. It gives the pay button
 * and the two method rows debouncing listeners that all call onViewClicked, which tells them apart
 * by view id. unbind may run once: it clears the activity's fields and removes the three
 * listeners.
 */
package com.daltavio.module.booking.deposit.payDepositNextStep;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class PayDepositNextStepActivity_ViewBinding implements Unbinder {
    private PayDepositNextStepActivity target;

    /**
     * Kept so unbind can detach the listeners; the two row views have no matching field on the
     * activity.
     */
    private View viewTvPayDeposit;
    private View viewLlGeli;
    private View viewLlWechat;

    public PayDepositNextStepActivity_ViewBinding(final PayDepositNextStepActivity target, View source) {
        this.target = target;

        View view;
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        // The checkable views are bound as fields only; taps reach them through the row containers
        // bound below.
        target.ctvGeli = Utils.findRequiredViewAsType(source, R.id.ctv_geli, "field 'ctvGeli'", CheckedTextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.ctvWechat = Utils.findRequiredViewAsType(source, R.id.ctv_wechat, "field 'ctvWechat'", CheckedTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "field 'tvPayDeposit' and method 'onViewClicked'");
        target.tvPayDeposit = Utils.castView(view, R.id.tv_pay_deposit, "field 'tvPayDeposit'", TextView.class);
        viewTvPayDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredView fails when the id is absent from the layout, so both rows must exist
        // even though only their clicks are used.
        view = Utils.findRequiredView(source, R.id.ll_geli, "method 'onViewClicked'");
        viewLlGeli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
        viewLlWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayDepositNextStepActivity target = this.target;
        // Clearing target before the fields means any later call to unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayAmount = null;
        target.ctvGeli = null;
        target.tvBalance = null;
        target.ctvWechat = null;
        target.tvPayDeposit = null;

        // Each listener captures the activity, so all three are removed to drop those references.
        viewTvPayDeposit.setOnClickListener(null);
        viewTvPayDeposit = null;
        viewLlGeli.setOnClickListener(null);
        viewLlGeli = null;
        viewLlWechat.setOnClickListener(null);
        viewLlWechat = null;

    }
}
