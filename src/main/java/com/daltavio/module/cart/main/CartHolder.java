/*
 * Binds one cart row (checkbox, image, title, spec, price and quantity control) and reports row
 * events back through CartAdapter. In edit mode bind turns on the quantity buttons and removes the
 * tap that opens details; otherwise the buttons are hidden and tapping the row opens
 * GoodDetailActivity with the goods id. Quantity and check changes go to the adapter with
 * getAdapterPosition, which is read when the event fires rather than at bind time.
 */
package com.daltavio.module.cart.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.CartEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;
import com.daltavio.widget.AmountView;

public class CartHolder extends BaseViewHolder {

    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.tv_amountPrefix)
    TextView tvAmountPrefix;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.cart_progressBar)
    CircleProgressBar mCircleProgressBar;

    private CartAdapter adapter;
    /**
     * Replaced on each bind. The listeners read this field when they fire, so they act on whatever
     * row is bound now.
     */
    private CartEntity.CartRes cartRes;

    public CartHolder(View view, Context context, CartAdapter adapter) {
        super(view, context);
        this.adapter = adapter;
    }

    @Override
    public void bind(BaseEntity item) {

        cartRes = (CartEntity.CartRes) item.getData();

        // The check is set on every bind because holders are reused across rows.
        if (item.isCheck()) {
            cbCheck.setChecked(true);
        } else {
            cbCheck.setChecked(false);
        }

        if (cartRes != null) {

            // The image URL is the base_url string, then "upload/images/", then the picture name.
            ImageLoader.getInstance().loadWithProgress(context, context.getString(R.string.base_url) + "upload/images/" + cartRes.getPicture(), ivPicture, mCircleProgressBar);
            tvTitle.setText(cartRes.getGoods_name());
            tvSpecification.setText(cartRes.getGoods_spec());
            tvPrice.setText(Constants.currencySymbol + cartRes.getCart_price());
            // origin_number sets the lowest amount the quantity control allows.
            amountView.setLeast_amount(cartRes.getOrigin_number());
            amountView.setAmount(cartRes.getCart_number());
            amountView.setTitle(context.getString(R.string.modify_purchase_number));

            // Taken at bind time and passed as the previous count, so several changes without a
            // rebind all report this same value.
            int originalNumber = cartRes.getCart_number();

            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChanged(View view, int amount) {

                    // Equal amounts are ignored. Otherwise the new count is written into cartRes
                    // before the callback, so the receiver sees it there.
                    if (amount != cartRes.getCart_number()) {

                        cartRes.setCart_number(amount);

                        // Changes coming from a TextView are sent with flag 2; changes from any
                        // other view are sent with flag 1.
                        if (view instanceof TextView) {
                            adapter.onCartChanged(cartRes, 2, getAdapterPosition(), originalNumber);
                        } else {
                            adapter.onCartChanged(cartRes, 1, getAdapterPosition(), originalNumber);
                        }
                    }
                }
            });

            if (item.isEdit()) {
                amountView.setClickable(true);
                amountView.setBtnVisible(true);
                tvAmountPrefix.setVisibility(View.GONE);
                // Cleared so a reused row that was bound in pay mode stops opening details.
                llMain.setOnClickListener(null);
            } else {
                amountView.setClickable(false);
                amountView.setBtnVisible(false);
                tvAmountPrefix.setVisibility(View.VISIBLE);
                llMain.setOnClickListener(view -> {
                    Bundle args1 = new Bundle();
                    args1.putString("goods_id", cartRes.getGoods_id());
                    ((BaseActivity) context).openActivity(args1, GoodDetailActivity.class);
                });
            }

            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The box has already toggled when onClick runs, so isChecked is the new state
                    // passed on.
                    if (cbCheck.isChecked()) {
                        adapter.onCheckChanged(true, getAdapterPosition());
                    } else {
                        adapter.onCheckChanged(false, getAdapterPosition());
                    }
                }
            });

        }
    }

}
