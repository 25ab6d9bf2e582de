/*
 * Butter Knife binding for the payment-account screen. The constructor finds the root layout, the
 * explanation text, the account field, the password view and the bind button, and assigns them to
 * the activity. It sends clicks on the password view and the button to onViewClicked through
 * debouncing listeners. unbind nulls every field, detaches both listeners, and throws if called
 * twice. The activity relies on these fields being null after unbind; that is why its handlers
 * check pwv and etAccount before use.
 */
package com.daltavio.module.mine.geliWallet.bindGeLiPay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.PassWordView;

public class BindGeLiPayActivity_ViewBinding implements Unbinder {
    private BindGeLiPayActivity target;

    private View pwvView;
    private View btnBindView;

    /**
     * Every lookup is required: a missing id or a type mismatch throws, with the quoted
     * description used in the message.
     */
    public BindGeLiPayActivity_ViewBinding(final BindGeLiPayActivity target, View source) {
        this.target = target;

        View view;
        target.llayoutRoot = Utils.findRequiredViewAsType(source, R.id.llayout_bindgelipay_root, "field 'llayoutRoot'", LinearLayout.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_bindgelipay_explain, "field 'tvExplain'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_bindgelipay_account, "field 'etAccount'", EditText.class);
        // The password view is both a field and a click target, so the raw view is kept in pwvView
        // for detaching later.
        view = Utils.findRequiredView(source, R.id.pwv_bindgelipay, "field 'pwv' and method 'onViewClicked'");
        target.pwv = Utils.castView(view, R.id.pwv_bindgelipay, "field 'pwv'", PassWordView.class);
        pwvView = view;
        // Debouncing drops repeat taps in quick succession, so a double tap cannot open the keypad
        // twice or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view local is reused for the button, whose listener calls the same handler as the
        // password view's.
        view = Utils.findRequiredView(source, R.id.btn_bindgelipay_bind, "field 'btnBind' and method 'onViewClicked'");
        target.btnBind = Utils.castView(view, R.id.btn_bindgelipay_bind, "field 'btnBind'", Button.class);
        btnBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindGeLiPayActivity target = this.target;
        // Nulling target first makes any later unbind call fail on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llayoutRoot = null;
        target.tvExplain = null;
        target.etAccount = null;
        target.pwv = null;
        target.btnBind = null;

        // Clearing the listeners releases the anonymous classes that capture the target activity.
        pwvView.setOnClickListener(null);
        pwvView = null;
        btnBindView.setOnClickListener(null);
        btnBindView = null;
    }
}
