/*
 * Shows two mutually exclusive checked options for a withdrawal way. The constructor checks the
 * first option when wayType is 1 and the second for any other value. Tapping an unchecked option
 * checks it, unchecks the other and reports 1 or 2 to the optional listener. Every tap dismisses
 * the dialog, and tapping the option that is already checked reports nothing.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.R;

public class ChooseWithDrawWayDialog extends Dialog {

    private Context context;
    private OnWithDrawWaySelectedListener listener;
    @BindView(R.id.ctv_wechat_withdraw)
    CheckedTextView ctvWechatWithdraw;
    @BindView(R.id.ctv_geli_withdraw)
    CheckedTextView ctvGeliWithdraw;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    public ChooseWithDrawWayDialog(Context context, int wayType) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        setContentView(R.layout.dialog_choose_withdraw_way);
        ButterKnife.bind(this);
        // Any wayType other than 1, such as 0 or 2, starts with the second option checked.
        if (wayType == 1) {
            ctvWechatWithdraw.setChecked(true);
        } else {
            ctvGeliWithdraw.setChecked(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public ChooseWithDrawWayDialog setOnWithDrawWaySelectedListener(OnWithDrawWaySelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.ctv_wechat_withdraw, R.id.ctv_geli_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_wechat_withdraw:
                if (!ctvWechatWithdraw.isChecked()) {
                    // toggle on an unchecked view checks it; unchecking the other keeps exactly
                    // one option selected.
                    ctvWechatWithdraw.toggle();
                    ctvGeliWithdraw.setChecked(false);
                    if (listener != null) {
                        listener.onWayChosen(1);
                    }
                }
                // dismiss sits outside the check, so tapping the current selection simply closes
                // the dialog.
                dismiss();
                break;
            case R.id.ctv_geli_withdraw:
                if (!ctvGeliWithdraw.isChecked()) {
                    ctvGeliWithdraw.toggle();
                    ctvWechatWithdraw.setChecked(false);
                    if (listener != null) {
                        listener.onWayChosen(2);
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * In the shown code, payType is 1 for the first option and 2 for the second.
     */
    public interface OnWithDrawWaySelectedListener {
        void onWayChosen(int payType);
    }

}
