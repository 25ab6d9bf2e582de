/*
 * Shows a sheet anchored to the bottom where the user picks one specification of a good and a
 * quantity, then adds that choice to the cart. The constructor inflates and binds the views, then
 * populate fills the header, builds one BaseEntity per spec for SpecificationAdapter and marks the
 * one passed in. The fields selectedSpec and amount are shared state. The adapter's click
 * callback, the AmountView listener and the add-to-cart button all read or write them. Each change
 * of spec or amount, once a spec exists, is reported back to GoodDetailActivity through
 * selectSpec.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.MainActivity;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.GoodDetailEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;
import com.daltavio.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSpecificationDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.specification_progressBar)
    CircleProgressBar mCircleProgressBar;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.amount_view)
    AmountView amountView;
    /**
     * Position of the spec passed in within the good's spec list, or -1 when none matched.
     */
    private int selectedIndex = -1;
    private BaseActivity activity;
    private SpecificationAdapter adapter;
    private List<BaseEntity> items;
    /**
     * The current choice. It is null until one is passed in or a row is tapped, and add-to-cart
     * refuses to go on while it is null.
     */
    private GoodDetailEntity.GoodsSpecEntity selectedSpec;
    private int amount;
    private GoodDetailActivity detailActivity;

    public SelectSpecificationDialog(Context context, GoodDetailEntity goodDetailEntity,
                                     int amount, GoodDetailEntity.GoodsSpecEntity selectedSpec, GoodDetailActivity detailActivity) {
        // setContentView has to run before ButterKnife.bind so the bound ids exist in the window.
        // populate comes last because it writes to those bound views.
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_select_specification);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // The context must be a BaseActivity or this cast throws ClassCastException; the dialog
        // uses it for strings, image loading and opening MainActivity.
        this.activity = (BaseActivity) context;
        this.amount = amount;
        this.selectedSpec = selectedSpec;
        this.detailActivity = detailActivity;
        populate(goodDetailEntity);
    }

    private void populate(GoodDetailEntity goodDetailEntity) {
        items = new ArrayList<>();
        // Expects the good to have at least one picture. Only the first is shown, loaded from the
        // base_url string plus the upload/images/ path, with a progress ring while it loads.
        ImageLoader.getInstance().loadWithProgress(activity, activity.getString(R.string.base_url) + "upload/images/" + goodDetailEntity.getPicture().get(0), ivImage, mCircleProgressBar);
        title.setText(goodDetailEntity.getGoods_name());
        tvSpecification.setText(goodDetailEntity.getDesc());
        adapter = new SpecificationAdapter(activity);
        // Restores an earlier choice by SKU id, and if several specs share that id the last one
        // wins. For SKUs A, B and C with B passed in, selectedIndex becomes 1.
        if(selectedSpec != null) {
            for(int i = 0; i < goodDetailEntity.getGoods_spec().size(); i++) {
                if(selectedSpec.getSku_id() != null && selectedSpec.getSku_id().equals(goodDetailEntity.getGoods_spec().get(i).getSku_id())) {
                    selectedIndex = i;
                }
            }
            // The stock and minimum limits reach AmountView only when a spec exists. Without one,
            // the amount view and the total text keep their layout values.
            amountView.setAmount(amount);
            amountView.setGoods_storage(selectedSpec.getInventory());
            amountView.setLeast_amount(selectedSpec.getOrigin_number());
            totalAmount.setText(Constants.currencySymbol + CommonUtils.multiplyDoubles(Double.valueOf(amount), Double.valueOf(selectedSpec.getRent_price())));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        // Each spec is wrapped in a BaseEntity so the adapter can keep a checked flag alongside
        // it.
        for(GoodDetailEntity.GoodsSpecEntity entity : goodDetailEntity.getGoods_spec()) {
            items.add(new BaseEntity(entity));
        }

        // selectedIndex indexes into items, which was filled in the same order as getGoods_spec,
        // so the position points to the same spec.
        if(selectedIndex != -1 && items != null && items.size() > 0) {
            items.get(selectedIndex).setCheck(true);
        }
        // refresh true makes the adapter clear its own list before copying these entries in.
        adapter.setItems(items, true);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amounts) {
                amount = amounts;
                // Before a spec is chosen only the amount is kept; choosing one applies it.
                if (selectedSpec != null) {
                    totalAmount.setText(Constants.currencySymbol + CommonUtils.multiplyDoubles(Double.valueOf(amount), Double.valueOf(selectedSpec.getRent_price())));
                    detailActivity.selectSpec(selectedSpec, amount);
                }
            }
        });
        adapter.setOnSpecClickListener(new SpecificationAdapter.OnSpecificationClickListener() {
            @Override
            public void onSpecificationClick(GoodDetailEntity.GoodsSpecEntity spec) {
                if (spec != null) {
                    selectedSpec = spec;
                    // The new spec's stock and minimum become AmountView's limits before the total
                    // is recomputed with the current amount.
                    amountView.setGoods_storage(selectedSpec.getInventory());
                    amountView.setLeast_amount(selectedSpec.getOrigin_number());
                    // Clears every check, then checks only rows whose SKU id matches the tapped
                    // spec. notifyDataSetChanged then redraws all rows so the old tick disappears.
                    for (BaseEntity baseEntity : items) {
                        if(baseEntity.isCheck()) {
                            baseEntity.setCheck(false);
                        }
                        if(selectedSpec.getSku_id().equals(((GoodDetailEntity.GoodsSpecEntity) baseEntity.getData()).getSku_id())) {
                            baseEntity.setCheck(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The amount is kept from before, so switching spec re-prices the same
                    // quantity with the new spec's rent price.
                    totalAmount.setText(Constants.currencySymbol + CommonUtils.multiplyDoubles(Double.valueOf(amount), Double.valueOf(selectedSpec.getRent_price())));
                    detailActivity.selectSpec(selectedSpec, amount);
                }

            }
        });
    }

    /**
     * Anchors the window to the bottom and stretches it to the full display width while keeping
     * its current height. It slides in with the bottom animation style and clears the window
     * background so only the layout's own drawing shows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_in_out_dialog_style);
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setLayout(metrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.iv_cart, R.id.tv_add_to_cart, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cart:
                // Posts the integer 1001 on the default EventBus before opening MainActivity, so
                // subscribers to Integer events receive it.
                EventBus.getDefault().post(1001);
                activity.openActivity(null, MainActivity.class);
                break;
            case R.id.tv_add_to_cart:
                // The checks run in order: a spec must be chosen, then the amount must not exceed
                // its inventory. An amount equal to the stock passes, so with inventory 5 an
                // amount of 5 is added, while 6 shows the stock toast and keeps the dialog open.
                if (selectedSpec == null) {
                    ToastUtils.showToast(activity.getString(R.string.please_choose_spec_and_num));
                    return;
                }
                if(amount > selectedSpec.getInventory()) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                // Only a successful add closes the dialog; both failing checks return with it
                // still showing.
                detailActivity.addToCart(selectedSpec.getSku_id(), amount);
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
