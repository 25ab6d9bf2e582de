/*
 * Shows a bottom sheet that offers to unbind a bank card or cancel, and forwards the choice to an
 * optional UnBindListener.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.R;

public class UnBindBankCardDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    private UnBindListener listener;

    public UnBindBankCardDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_unbind_bank_card);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }

    /**
     * Anchors the window to the bottom at full display width with the slide animation, then dims
     * the content behind it to half strength. dimAmount only takes effect once FLAG_DIM_BEHIND is
     * set, which the last line does.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_in_out_dialog_style);
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setLayout(metrics.widthPixels, window.getAttributes().height);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Returns the dialog itself so setListener can be chained before show.
     */
    public UnBindBankCardDialog setListener(UnBindListener listener) {
        this.listener = listener;
        return UnBindBankCardDialog.this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if(listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_unbind:
                if(listener != null) {
                    listener.onUnbind();
                }
                break;
        }
        // dismiss comes after the switch, so every handled tap closes the dialog after the
        // listener call. With no listener set, the dialog just closes without reporting.
        dismiss();
    }

    public interface UnBindListener {
        void onUnbind();
        void onCancel();
    }
}
