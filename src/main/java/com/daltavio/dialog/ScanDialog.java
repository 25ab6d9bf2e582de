/*
 * Shows a bottom-anchored, full-width dialog offering scan, recycle-code and cancel actions, each
 * passed to an optional OnScanListener before the dialog closes. onStart anchors the window to the
 * bottom and applies a style-driven slide animation. It also sets the display width and
 * half-strength dimming behind the window.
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

public class ScanDialog extends Dialog {
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_recycle_code)
    TextView tvRecycleCode;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * May stay null, in which case each action only dismisses the dialog.
     */
    private OnScanListener listener;

    public ScanDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_scan);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        //内容底部显示
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_in_out_dialog_style);
        // 获得规格
        DisplayMetrics metrics = new DisplayMetrics();
        // 获得默认的显示屏
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = window.getAttributes();
        // Only the width is forced, to the screen's pixel width. Height stays as in the current
        // attributes.
        window.setLayout(metrics.widthPixels, p.height);
        //设置背景透明度
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // Works only with the FLAG_DIM_BEHIND added below, and darkens the content behind the
        // dialog to half strength.
        windowLayoutParams.dimAmount = 0.5f;
        window.setAttributes(windowLayoutParams);
        //背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 扫描监听器
     *
     * @param listener 扫描监听器
     */
    public ScanDialog setScanListener(OnScanListener listener) {

        this.listener = listener;
        return this;
    }

    @OnClick({R.id.tv_scan, R.id.tv_recycle_code, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                if (listener != null) {
                    listener.onScan();
                }
                break;

            case R.id.tv_recycle_code:
                if (listener != null) {
                    listener.onRecycleCode();
                }
                break;

            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
        // Dismiss runs for every id after the listener call, so a callback cannot keep the dialog
        // open.
        dismiss();
    }

    /**
     * onCancel fires only for the cancel button. Closing by touching outside or by pressing back
     * goes through the Dialog cancel path and reaches none of these methods.
     */
    public interface OnScanListener {


        void onScan();

        void onRecycleCode();

        void onCancel();
    }
}
