/*
 * Butter Knife binding for the bank-card screen. The constructor looks up each view in the source
 * tree, assigns it to the activity's fields and wires the bind button's click to onViewClicked.
 * Calling unbind clears the fields and the listener so the activity can be released. It must be
 * called no more than once.
 */
package com.daltavio.module.mine.geliWallet.bindBankCard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
    private BindBankCardActivity target;

    private View tvBindView;

    /**
     * Each findRequired call throws if the id is missing or has the wrong type, and its
     * description string names the field in that error.
     */
    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        // A single lookup serves both the tvBind field and the click listener, and the view is
        // kept in tvBindView so unbind can detach the listener later.
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        tvBindView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindBankCardActivity target = this.target;
        // A second unbind fails here, because the target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBankCardNumber = null;
        target.etPhoneNumber = null;
        target.tvBind = null;

        // Removing the listener drops the anonymous class's hold on the target activity.
        tvBindView.setOnClickListener(null);
        tvBindView = null;
    }
}
