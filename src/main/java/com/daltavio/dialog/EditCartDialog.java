/*
 * Edits a cart quantity using decrease and increase buttons plus a text field, then reports the
 * result to an optional listener on confirm. The amount field is the shared state. Each button
 * first copies the typed text into amount through readTypedAmount, then steps it within minAmount
 * to maxAmount and writes it back to the field. Cancel reports onCancel instead. Every close
 * passes through the overridden dismiss, which hides the soft keyboard.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.utils.KeyboardUtil;

public class EditCartDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_Amount)
    EditText etAmount;

    private Context context;
    private OnEditCartListener listener;
    /**
     * Both bounds have no setters in the shown code, so the stepper range is 1 to
     * Integer.MAX_VALUE.
     */
    private int minAmount = 1;
    private int maxAmount = Integer.MAX_VALUE;
    /**
     * The constructor's value is stored as given, without clamping to the bounds.
     */
    private int amount;

    public EditCartDialog(Context context, int amount) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        setContentView(R.layout.dialog_edit_cart);
        ButterKnife.bind(this);
        this.amount = amount;
        etAmount.setText(amount + "");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * A null or empty title keeps the layout's default header; returns this for chaining.
     */
    public EditCartDialog setHeaderText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        return this;
    }

    public EditCartDialog setOnEditCartListener(OnEditCartListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.btnDecrease, R.id.btnIncrease, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDecrease:
                // Example: the field shows 5, the user types 9 and taps decrease; readTypedAmount
                // sets amount to 9 and the field then shows 8. If the typed value is 1, it is not
                // above minAmount, so nothing changes.
                readTypedAmount();
                if (amount > minAmount) {
                    amount--;
                    etAmount.setText(amount + "");
                    // Replacing the text resets the caret, so this moves it back to the end.
                    etAmount.setSelection(etAmount.getText().length());
                }
                break;
            case R.id.btnIncrease:
                readTypedAmount();
                // Stopping at Integer.MAX_VALUE keeps amount++ from overflowing.
                if (amount < maxAmount) {
                    amount++;
                    etAmount.setText(amount + "");
                    etAmount.setSelection(etAmount.getText().length());
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // The typed text, not the stepper value, decides the result. The min and max
                // bounds apply only to the buttons. An emptied or unreadable field keeps the stepper value.
                readTypedAmount();
                if (listener != null) {
                    listener.onAmountConfirmed(amount);
                }
                dismiss();
                break;
        }
    }

    private void readTypedAmount() {
        // Surrounding whitespace is trimmed, so " 7 " parses to 7; "-3" parses to -3 because no
        // bounds are checked here.
        String typed = etAmount.getText().toString().trim();
        if (!TextUtils.isEmpty(typed)) {
            try {
                // Text that is non-numeric or outside int range throws NumberFormatException,
                // which leaves amount unchanged.
                amount = Integer.parseInt(typed);
            } catch (NumberFormatException e) {
                // Keep the current amount when the text is not a valid int.
            }
        }
    }

    @Override
    public void dismiss() {
        // The override also covers touch-outside cancel, because Dialog.cancel calls dismiss, so
        // the keyboard is hidden on every way out.
        KeyboardUtil.hideSoftInput(context, etAmount);
        super.dismiss();
    }

    public interface OnEditCartListener {
        void onAmountConfirmed(int amount);

        void onCancel();
    }

}
