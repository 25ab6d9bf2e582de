/*
 * Shows one goods row of the booking list. The constructor inflates item_booking_good_list and
 * looks up its views. Each bind loads the picture with a progress indicator, fills in the name and
 * rent price, and makes the card open the goods detail screen for that goods id.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.daltavio.R;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;

public class BookingGoodHolder extends BaseViewHolder<Object> {
  Context context;
  private final ImageView ivPicture;
  private final TextView tvTitle;
  private final TextView tvPrice;
  private final CardView llMain;
  private CircleProgressBar progressBar;
  BookingFragment fragment;

  @Override
  public void setData(Object o) {
    // The list item must be a ShopInfoEntity.GoodsEntity, or this cast fails.
    bindGoods((ShopInfoEntity.GoodsEntity) o);
  }

  public BookingGoodHolder(ViewGroup parent, Context context, BookingFragment fragment) {
    super(parent, R.layout.item_booking_good_list);

    this.context = context;
    this.fragment = fragment;
    ivPicture = $(R.id.iv_picture);
    tvTitle = $(R.id.tv_title);
    tvPrice = $(R.id.tv_price);
    llMain = $(R.id.ll_main);
    progressBar = $(R.id.booking_progressBar);
  }


  public void bindGoods(final ShopInfoEntity.GoodsEntity goods) {
    super.setData(goods);

    // The image URL is the base_url string resource followed by "upload/images/" and the goods
    // picture name.
    ImageLoader.getInstance()
        .loadWithProgress(context, context.getString(R.string.base_url) + "upload/images/" + goods.getPicture(), ivPicture, progressBar);

    tvTitle.setText(goods.getGoods_name());
    tvPrice.setText(goods.getRent_price());

    llMain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The context must be a BaseActivity for the cast below, and the detail screen receives
        // the id under the key "goods_id".
        Bundle data = new Bundle();
        data.putString("goods_id", goods.getGoods_id());
        ((BaseActivity) context).openActivity(data, GoodDetailActivity.class);
      }
    });
  }
}
