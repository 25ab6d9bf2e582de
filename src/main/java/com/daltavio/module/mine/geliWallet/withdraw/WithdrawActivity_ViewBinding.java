/*
 * View binding for WithdrawActivity. The constructor looks up each view by id, assigns it to the
 * activity's field, and gives the three clickable ids debouncing listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and a
 * second call throws because activity is already null.
 */
package com.daltavio.module.mine.geliWallet.withdraw;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.NumberDecimalEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {

    private WithdrawActivity activity;

    /**
     * These references are kept only so unbind can detach their click listeners.
     */
    private View withdrawAllView, withdrawView, withdrawToView;

    public WithdrawActivity_ViewBinding(final WithdrawActivity activity, View view) {
        this.activity = activity;
        activity.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'",
                TextView.class);
        activity.etInputAmount = Utils.findRequiredViewAsType(view, R.id.et_input_amount,
                "field 'etInputAmount'", NumberDecimalEditText.class);
        // A required view missing from the layout makes binding throw. The description string
        // names the field and method for that error message.
        View view2 = Utils.findRequiredView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method " +
                "'onViewClicked'");
        activity.tvWithdrawAll = Utils.castView(view2, R.id.tv_withdraw_all, "field 'tvWithdrawAll'",
                TextView.class);
        withdrawAllView = view2;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a double tap reaches onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvBindGeli = Utils.findRequiredViewAsType(view, R.id.tv_bind_geli, "field 'tvBindGeli'",
                TextView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        activity.tvWithdraw = Utils.castView(view2, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        withdrawView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvCommentQuestion = Utils.findRequiredViewAsType(view, R.id.tv_comment_question,
                "field 'tvCommentQuestion'", TextView.class);
        activity.tvOnlineService = Utils.findRequiredViewAsType(view, R.id.tv_online_service,
                "field 'tvOnlineService'", TextView.class);
        activity.tvWithdrawType = Utils.findRequiredViewAsType(view, R.id.tv_withdraw_type,
                "field 'tvWithdrawType'", TextView.class);
        // ll_withdraw_to has no field on the activity, only a click binding.
        view2 = Utils.findRequiredView(view, R.id.ll_withdraw_to, "method 'onViewClicked'");
        withdrawToView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = activity;
        // A null activity means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.tvBalance = null;
        target.etInputAmount = null;
        target.tvWithdrawAll = null;
        target.tvBindGeli = null;
        target.tvWithdraw = null;
        target.tvCommentQuestion = null;
        target.tvOnlineService = null;
        target.tvWithdrawType = null;

        withdrawAllView.setOnClickListener(null);
        withdrawAllView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        withdrawToView.setOnClickListener(null);
        withdrawToView = null;
    }
}
