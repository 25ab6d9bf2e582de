/*
 * Wires BindGeLiPayClauseActivity's views. The constructor looks up the bind button and the hint
 * TextView in the source view and stores them on the activity. It sends button clicks through a
 * debouncing listener to onViewClicked. unbind clears both fields and the listener.
 */
package com.daltavio.module.mine.geliWallet.bindGeLiPayClause;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class BindGeLiPayClauseActivity_ViewBinding implements Unbinder {

    private BindGeLiPayClauseActivity target;

    private View bindingButtonView;

    public BindGeLiPayClauseActivity_ViewBinding(final BindGeLiPayClauseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_bindgelipayclause_binding, "field 'btn_binding' and method 'onViewClicked'");
        target.btn_binding = Utils.castView(view, R.id.btn_bindgelipayclause_binding, "field 'btn_binding'", Button.class);
        // Kept only so unbind can detach the click listener.
        bindingButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hint view is required: if the layout has no tv_hint, the lookup throws.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        BindGeLiPayClauseActivity target = this.target;
        // A second call to unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_binding = null;
        target.tvHint = null;

        bindingButtonView.setOnClickListener(null);
        bindingButtonView = null;
    }
}
