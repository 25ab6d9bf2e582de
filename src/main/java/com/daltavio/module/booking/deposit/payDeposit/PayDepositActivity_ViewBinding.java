/*
 * Wires PayDepositActivity's annotated fields and click handler to views in the source view. The
 * constructor looks up the amount field and the next-step button by id and routes button clicks
 * through a debouncing listener to onViewClicked. unbind reverses this once, clearing the fields
 * and the listener.
 */
package com.daltavio.module.booking.deposit.payDeposit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class PayDepositActivity_ViewBinding implements Unbinder {
    private PayDepositActivity target;

    private View viewTvNextStep;

    public PayDepositActivity_ViewBinding(final PayDepositActivity target, View source) {
        this.target = target;

        View view;
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
        target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", Button.class);
        viewTvNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayDepositActivity target = this.target;
        // A second call to unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etValue = null;
        target.tvNextStep = null;

        // Removing the listener drops its captured reference to the activity, so the button no
        // longer calls into it after unbinding.
        viewTvNextStep.setOnClickListener(null);
        viewTvNextStep = null;

    }
}
