/*
 * Looks up the list and the add button, each lookup throwing on a missing id or wrong type. The
 * button is kept both as the activity's typed field and as a plain View here, so unbind can detach
 * its listener after the field is cleared.
 */
package com.daltavio.module.mine.geliWallet.bankCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

/**
 * Binds the card list and the add button; the button's clicks go to onViewClicked.
 */
public class BankCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BankCardActivity target;

    /**
     * The only reference left to the button once the activity field is cleared, and used just to
     * remove its listener.
     */
    private View addBankCardView;

    public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'tvAddBankCard' and method 'onViewClicked'");
        target.tvAddBankCard = Utils.castView(view, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
        addBankCardView = view;
        // Debounced, so a tap that arrives before the previous one is handled does not open the
        // bind screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvAddBankCard = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        addBankCardView.setOnClickListener(null);
        addBankCardView = null;
    }
}
