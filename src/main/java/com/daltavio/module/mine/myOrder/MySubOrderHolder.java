/*
 * Fills one goods row from an entity whose data may be goods from order confirmation, from the
 * order list or from order detail, and picks the fields by the data's runtime class. Each branch
 * loads the picture with a progress bar, sets name, specification, quantity and price, and puts a
 * click listener on the row. Confirmation and detail goods open GoodDetailActivity with goods_id,
 * while order-list goods open MyOrderDetailActicity with order_id.
 */
package com.daltavio.module.mine.myOrder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.ComfrimOrderEntity;
import com.daltavio.entity.MyOrderDetailEntity;
import com.daltavio.entity.MyOrderEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.module.mine.myOrderDetail.MyOrderDetailActicity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;

public class MySubOrderHolder extends BaseViewHolder {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.suborder_progressBar)
    CircleProgressBar mCircleProgressBar;

    /**
     * The click listeners read these fields when clicked instead of capturing the values, so they
     * see whatever the most recent bind stored.
     */
    private Object data;
    private MyOrderEntity.OrderGoodsEntity orderGoods;
    private MyOrderDetailEntity.GoodsResEntity detailGoods;
    private ComfrimOrderEntity.GoodsResEntity confirmGoods;

    public MySubOrderHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bind(final BaseEntity entity) {
        data = entity.getData();
        // When data is null or of none of the three classes, no view or listener is touched, so a
        // recycled row keeps what an earlier bind set.
        if (null != data) {
            if (data instanceof ComfrimOrderEntity.GoodsResEntity) {
                confirmGoods = (ComfrimOrderEntity.GoodsResEntity) data;

                // The picture value is a path appended to the backend's upload folder. The progress
                // bar is handed to the loader together with the image view.
                ImageLoader.getInstance().loadWithProgress(context,
                        context.getString(R.string.base_url) + "upload/images/" + confirmGoods.getPicture(), ivPicture,mCircleProgressBar);
                tvTitle.setText(confirmGoods.getGoods_name());
                tvSpecification.setText(context.
                        getString(R.string.specification) + confirmGoods.getGoods_spec());
                // Appending an empty string makes the value a String, so setText shows it as text;
                // a bare int would be read as a string resource id.
                tvNum.setText(confirmGoods.getCart_number() + "");
                // Confirmation goods show the cart quantity and cart price, where the other two
                // kinds use getNumber and getPrice.
                tvPrice.setText(Constants.currencySymbol + confirmGoods.getCart_price());

                // The context must be a BaseActivity: openActivity is reached through a cast that
                // throws ClassCastException otherwise.
                llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", confirmGoods.getGoods_id());
                        ((BaseActivity) context).openActivity(bundle, GoodDetailActivity.class);
                    }
                });
            } else if (entity.getData() instanceof MyOrderEntity.OrderGoodsEntity) {
                orderGoods = (MyOrderEntity.OrderGoodsEntity) data;

                ImageLoader.getInstance().loadWithProgress(context,
                        context.getString(R.string.base_url) + "upload/images/" + orderGoods.getPicture(), ivPicture,mCircleProgressBar);
                tvTitle.setText(orderGoods.getGoods_name());
                tvSpecification.setText(context.getString(R.string.specification) + orderGoods.getGoods_spec());
                tvNum.setText(orderGoods.getNumber() + "");
                tvPrice.setText(Constants.currencySymbol + orderGoods.getPrice());

                llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Order-list goods open the detail screen for the whole order, keyed by
                        // the order id, not the goods page.
                        bundle.putString("order_id", orderGoods.getOrder_id());
                        ((BaseActivity) context).openActivity(bundle, MyOrderDetailActicity.class);
                    }
                });
            } else if (entity.getData() instanceof MyOrderDetailEntity.GoodsResEntity) {
                // Detail goods take the same fields as order-list goods but open the goods page,
                // like confirmation goods.
                detailGoods = (MyOrderDetailEntity.GoodsResEntity) data;

                ImageLoader.getInstance().loadWithProgress(context,
                        context.getString(R.string.base_url) + "upload/images/" + detailGoods.getPicture(), ivPicture,mCircleProgressBar);
                tvTitle.setText(detailGoods.getGoods_name());
                tvSpecification.setText(context.getString(R.string.specification) + detailGoods.getGoods_spec());
                tvNum.setText(detailGoods.getNumber() + "");
                tvPrice.setText(Constants.currencySymbol + detailGoods.getPrice());

                llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", detailGoods.getGoods_id());
                        ((BaseActivity) context).openActivity(bundle, GoodDetailActivity.class);
                    }
                });
            }
        }
    }

}
