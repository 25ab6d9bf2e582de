/*
 * Connects GeliWalletActivity's six view fields to views found in the source layout. Clicks on the
 * bank card, withdraw and wallet detail views go through debouncing listeners to onViewClicked,
 * which switches on the view id. unbind reverses this: it nulls every field on the activity,
 * detaches the three listeners and drops its own references. It may run only once.
 */
package com.daltavio.module.mine.geliWallet.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class GeliWalletActivity_ViewBinding implements Unbinder {

    private GeliWalletActivity target;

    /**
     * The three clickable views are held here so that unbind can still remove their listeners
     * after the activity fields are cleared.
     */
    private View bankCardView;

    private View withdrawView;

    private View walletDetailView;

    public GeliWalletActivity_ViewBinding(final GeliWalletActivity target, View source) {
        this.target = target;

        View view;
        // The title, unit and balance views get no listener. A lookup for a missing id throws, so
        // each of these ids must exist in the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'onViewClicked'");
        target.tvBankCard = Utils.castView(view, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        bankCardView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
        // target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUnite = Utils.findRequiredViewAsType(source, R.id.tv_unite, "field 'tvUnite'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_detail, "field 'tvWalletDetail' and method 'onViewClicked'");
        target.tvWalletDetail = Utils.castView(view, R.id.tv_wallet_detail, "field 'tvWalletDetail'", TextView.class);
        walletDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GeliWalletActivity target = this.target;
        // A second call to unbind fails here rather than touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvBankCard = null;
        target.tvUnite = null;
        target.tvBalance = null;
        target.tvWithdraw = null;
        target.tvWalletDetail = null;

        bankCardView.setOnClickListener(null);
        bankCardView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        walletDetailView.setOnClickListener(null);
        walletDetailView = null;
    }
}
