/*
 * Lets the user pick a payment type in a PayWayView and reports the choice to an optional listener
 * on confirm or cancel. The PayWayView's change callback updates selectedPayType, and the confirm
 * button reads that value. If the user never changes the type, 2 is reported. The cancel and
 * confirm texts come from the constructor, and both buttons dismiss the dialog whether or not a
 * listener is set.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.widget.PayWayView;

public class ChoosePayWayDialog extends Dialog {

    @BindView(R.id.pwv)
    PayWayView pwv;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private Context context;
    private OnPayWaySelectedListener listener;
    /**
     * Default reported on confirm if the PayWayView never fires its change callback.
     */
    private int selectedPayType = 2;
    private String cancelText;
    private String confirmText;

    public ChoosePayWayDialog(Context context, String cancelText, String confirmText) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        setContentView(R.layout.dialog_choose_payway);
        // Binding must come after setContentView and before setupViews, which uses the bound
        // views.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        if (!TextUtils.isEmpty(cancelText)) {
            mTvCancel.setText(cancelText);
        } else {
            // An empty or null cancel text hides both the cancel button and its divider line,
            // leaving confirm alone.
            mTvCancel.setVisibility(View.GONE);
            mVLine.setVisibility(View.GONE);
        }
        // With an empty confirm text the layout's own label stays.
        if (!TextUtils.isEmpty(confirmText)) {
            mTvConfirm.setText(confirmText);
        }
        pwv.setOnPayTypeChangeListener(new PayWayView.OnPayTypeChangeListener() {
            @Override
            public void onPayTypeChanged(int payType, boolean geliBound, String geliAccount) {
                // Only payType is stored. geliBound and geliAccount are not used here.
                selectedPayType = payType;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onPayTypeConfirmed(selectedPayType);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so it can be chained after the constructor; a null listener just means clicks
     * only dismiss.
     */
    public ChoosePayWayDialog setOnPayWaySelectedListener(OnPayWaySelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Neither method is called when the dialog is closed by touching outside it, because that path
     * does not go through onViewClicked.
     */
    public interface OnPayWaySelectedListener {
        void onPayTypeConfirmed(int type);

        void onCancel();
    }

}
