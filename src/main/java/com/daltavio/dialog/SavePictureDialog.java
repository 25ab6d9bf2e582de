/*
 * Shows a bottom-anchored, full-width dialog with save and cancel options and reports a save
 * request to an optional OnSaveListener. ButterKnife.bind after setContentView hooks both buttons
 * to onViewClicked; no view fields are bound. Every click handled there ends with the dialog
 * dismissed.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.R;

public class SavePictureDialog extends Dialog {

    private OnSaveListener listener;

    public SavePictureDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_save_picture);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        //内容底部显示
        window.setGravity(Gravity.BOTTOM);
        // The slide in and out comes from a style resource rather than from code.
        window.setWindowAnimations(R.style.bottom_in_out_dialog_style);
        // 获得规格
        DisplayMetrics metrics = new DisplayMetrics();
        // 获得默认的显示屏
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is the full display width in pixels, for example 1080 on a 1080-pixel-wide screen.
        // Height keeps whatever the window attributes already hold.
        window.setLayout(metrics.widthPixels, p.height);
        //设置背景透明度
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.dimAmount = 0.5f;
        window.setAttributes(windowLayoutParams);
        //背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 保存监听器
     * @param listener 保存监听器
     */
    public SavePictureDialog setSaveListener(OnSaveListener listener) {

        this.listener = listener;
        return this;
    }

    @OnClick({R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Without a listener, save still closes the dialog but does nothing else.
                if (listener != null){
                    listener.onSave();
                }
                break;

            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
        // Runs after every case, so save closes the dialog once onSave returns, and for cancel it
        // follows the dismiss above.
        dismiss();
    }

    public interface OnSaveListener{
        /**
         * 保存
         */
        void onSave();
    }
}
