/*
 * Shows a plain message dialog with the cooperate-success layout that closes on an outside touch.
 * The two-argument constructor replaces the layout's text with the given message, while the
 * one-argument one keeps the layout's own text.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltavio.R;

public class SuccessTipDialog extends Dialog {
    private Context context;
    @BindView(R.id.tv_content)
    TextView tvContent;


    public SuccessTipDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        setContentView(R.layout.dialog_cooperate_success_tip);
        ButterKnife.bind(this);
    }

    public SuccessTipDialog(Context context, String message) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        setContentView(R.layout.dialog_cooperate_success_tip);
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, because tvContent is null until then.
        tvContent.setText(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
