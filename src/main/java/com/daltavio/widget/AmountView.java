/*
 * Quantity stepper made of a minus button, a clickable number and a plus button, inflated from a
 * layout and sized from XML attributes. The count lives in the amount field and is written into
 * the number view on every change. The buttons step it within leastAmount and goodsStorage, and a
 * tap on the number opens an EditCartDialog whose confirmed value replaces it. Each change from
 * the buttons or the dialog, and also a minus press at the lower bound, is reported to the
 * optional OnAmountChangeListener. The bound setters only store values and never adjust the
 * current amount, so set them before the user interacts.
 */
package com.daltavio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltavio.R;
import com.daltavio.res.Styleable;
import com.daltavio.dialog.EditCartDialog;
import com.daltavio.utils.ToastUtils;

/**
 *@描述: 加减号
 */

public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * The constructor looks these children up after inflating the layout, and the lookups only
     * succeed in that order.
     */
    private TextView amountText;
    private Button increaseButton;
    private Button decreaseButton;

    /**
     * 商品 默认个数
     */
    private int amount = 1;
    /**
     * 商品库存
     */
    private int goodsStorage = 9999;
    /**
     * 商品最少数量
     */
    private int leastAmount = 1;
    /**
     * When this is null, changes are applied without any callback.
     */
    private OnAmountChangeListener amountChangeListener;
    /**
     * Kept so the edit dialog can be built from inside the click handler.
     */
    private Context context;
    /**
     * Header for the edit dialog, applied only when it is non-empty.
     */
    private String title;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_sub_add_widget, this);
        this.context = context;

        amountText = (TextView) findViewById(R.id.etAmount);
        decreaseButton = (Button) findViewById(R.id.btnDecrease);
        increaseButton = (Button) findViewById(R.id.btnIncrease);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);

        amountText.setOnClickListener(this);

        // Each attribute is picked by its R.styleable.AmountView_* index.
        TypedArray array = getContext().obtainStyledAttributes(attrs, Styleable.AmountView);

        // Missing attributes fall back to 60 px buttons and a 120 px number field. A text size of
        // 0 keeps the size set in the layout.
        int btnWidth = array.getDimensionPixelSize(R.styleable.AmountView_btnWidth, 60);
        int tvWidth = array.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 120);
        int tvTextSize = array.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = array.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        // Recycling returns the TypedArray to its pool, so no attribute may be read from it after
        // this line.
        array.recycle();

        // A single params object shared by both buttons makes each one a btnWidth by btnWidth
        // square.
        LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(btnWidth, btnWidth);
        decreaseButton.setLayoutParams(btnParam);
        increaseButton.setLayoutParams(btnParam);
        if (btnTextSize != 0) {
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX prevents a second
            // density scaling.
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        amountText.setLayoutParams(new LayoutParams(tvWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (tvTextSize != 0) {
            amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    public AmountView(Context context) {
        // With null attrs, every styled attribute takes its default value.
        this(context, null);
    }


    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        amountChangeListener = onAmountChangeListener;
    }

    /**
     * This is the upper bound checked by the plus button. The dialog result and setAmount bypass
     * it.
     */
    public void setGoods_storage(int goods_storage) {
        goodsStorage = goods_storage;
    }

    /**
     * Sets the count with no bounds check and no listener callback.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        amountText.setText(amount + "");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View view) {

        int i = view.getId();
        if (i == R.id.btnDecrease) {
            // Example: with leastAmount 1 and amount 2, one press gives 1. A second press leaves
            // it at 1 and shows the minimum-quantity toast followed by the number.
            if (amount > leastAmount) {
                amount--;
                amountText.setText(amount + "");
            } else {
                ToastUtils.showToast(getContext().getString(R.string.at_least_num) + leastAmount);
            }
            // This runs in both branches, so the listener also receives the unchanged amount when
            // the count is already at the lower bound.
            if (amountChangeListener != null) {
                amountChangeListener.onAmountChanged(view, amount);
            }

        } else if (i == R.id.btnIncrease) {

            // Example: with storage 5 and amount 5, the press only shows the stock toast and
            // returns before any change or callback.
            if (amount >= goodsStorage) {
                ToastUtils.showToast(getContext().getString(R.string.sock_not_enough));
                return;
            }
            amount++;
            amountText.setText(amount + "");
            if (amountChangeListener != null) {
                amountChangeListener.onAmountChanged(view, amount);
            }

        } else if (i == R.id.etAmount) {

            // The dialog starts from the number parsed from the text view. Its confirmed value is
            // stored as is, without the minimum or storage checks that the buttons apply.
            EditCartDialog editCartDialog = new EditCartDialog(context, Integer.valueOf(amountText.getText().toString().trim())).setOnEditCartListener(new EditCartDialog.OnEditCartListener() {
                        @Override
                        public void onAmountConfirmed(int editAmount) {
                            amount = editAmount;
                            amountText.setText(amount + "");
                            if (amountChangeListener != null) {
                                // This reports the number view as the source, whereas the button
                                // branches pass the button that was pressed.
                                amountChangeListener.onAmountChanged(amountText, amount);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

            if (!TextUtils.isEmpty(title)) {
                editCartDialog.setHeaderText(title);
            }
            editCartDialog.show();
        }
    }

    /**
     * Enables or disables the three children instead of changing the container's own clickable
     * flag.
     */
    @Override
    public void setClickable(boolean clickable) {
        amountText.setEnabled(clickable);
        decreaseButton.setEnabled(clickable);
        increaseButton.setEnabled(clickable);
    }

    /**
     * GONE is used rather than INVISIBLE, so hidden buttons take no layout space.
     */
    public void setBtnVisible(boolean visible) {
        if (visible) {
            decreaseButton.setVisibility(VISIBLE);
            increaseButton.setVisibility(VISIBLE);
        } else {
            decreaseButton.setVisibility(GONE);
            increaseButton.setVisibility(GONE);
        }
    }


    /**
     * Lower bound checked by the minus button, which also shows it in the toast text.
     */
    public void setLeast_amount(int least_amount) {
        leastAmount = least_amount;
    }


    /**
     * The view argument is the button or number view that caused the change.
     */
    public interface OnAmountChangeListener {
        /**
         * 商品数量变化回调
         */
        void onAmountChanged(View view, int amount);
    }
}
