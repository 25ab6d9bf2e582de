/*
 * Shows a confirm dialog with an optional title, content, cancel text and confirm text, and
 * reports which button was pressed through TipDialogListener before closing. Each constructor
 * stores its texts, inflates and binds the layout, then setupViews hides any part whose text is
 * empty. The setters return the same dialog, so a caller can configure it in one expression before
 * show.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.R;

public class TipDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.ly_view)
    ViewGroup mView;

    private TipDialogListener listener;
    private Context context;
    private CharSequence content;
    private String title;
    private String cancelText;
    private String confirmText;

    public TipDialog(Context context, String title, String content) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.content = content;
        this.title = title;
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);

        setupViews();
    }

    public TipDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.content = content;
        this.title = title;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);

        setupViews();
    }
    /**
     * With no title argument, title stays null and setupViews hides the title view.
     */
    public TipDialog(Context context, String content, String cancelText, String confirmText) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.content = content;

        this.cancelText = cancelText;
        this.confirmText = confirmText;
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        // An empty title or content hides its view, and an empty cancel text hides both the cancel
        // button and the divider line. An empty confirm text keeps the layout's own label. For
        // example, the two-text constructor leaves cancelText null, so only the confirm button
        // shows.
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(cancelText)){
            mTvCancel.setText(cancelText);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mVLine.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(confirmText)){
            mTvConfirm.setText(confirmText);
        }
    }

    /**
     * Has the same effect as an empty cancel text but works after construction, for example with
     * the five-argument constructor.
     */
    public TipDialog hideCancel() {
        mTvCancel.setVisibility(View.GONE);
        mVLine.setVisibility(View.GONE);
        return TipDialog.this;
    }

    /**
     * false blocks both the back key and outside touches, while true allows both.
     */
    public TipDialog setTouchOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        return TipDialog.this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The listener is optional, and either button closes the dialog whether or not a listener is
     * set.
     */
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
                if(listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces anything already in the custom container with the given view and hides the plain
     * content text, so calling it twice keeps only the last view.
     */
    public TipDialog setCustomView(View view) {
        mView.setVisibility(View.VISIBLE);
        mTvContent.setVisibility(View.GONE);
        mView.removeAllViews();
        mView.addView(view);
        return TipDialog.this;
    }

    public TipDialog setListener(TipDialogListener listener) {
        this.listener = listener;
        return TipDialog.this;
    }

    public interface TipDialogListener {
        void onCancel();

        void onConfirm();
    }
}
