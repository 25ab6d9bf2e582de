/*
 * Shows one good in the right list with its picture, name and rent price. The picture is loaded
 * through GlideUtil from the base_url string followed by upload/images/ and the picture name.
 * Tapping the card opens GoodDetailActivity with the good's goods_id in a bundle, using the
 * holder's context as a BaseActivity.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseHolder;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.utils.GlideUtil;

/**
 * 二级列表Item
 */

public class RightGoodHolder extends BaseHolder {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_main)
    CardView llMain;
    /**
     * Good from the latest bind; the click listener reads it at tap time, so a recycled holder
     * opens the good it shows now.
     */
    private ShopInfoEntity.GoodsEntity data;

    public RightGoodHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void onBindView(BaseEntity entity) {
        data = (ShopInfoEntity.GoodsEntity) entity.getData();
        // Tags the row with TYPE_GOOD, while RightTitleHolder tags title rows with TYPE_TITLE.
        itemView.setTag(RightGoodAdapter.TYPE_GOOD);

        if (data != null) {
            // For a picture named a.jpg, the URL is base_url followed by upload/images/a.jpg.
            GlideUtil.getInstance().loadBigImage(mContext, mContext.getString(R.string.base_url) + "upload/images/" + data.getPicture(), ivPicture);
            tvTitle.setText(data.getGoods_name());
            tvPrice.setText(data.getRent_price());
        }
        llMain.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", data.getGoods_id());
            ((BaseActivity) mContext).openActivity(bundle, GoodDetailActivity.class);
        });
    }
}
