/*
 * Shows search results. Each entry in items is a BaseEntity whose getData is a SearchGoodEntity,
 * and each row is a SearchGoodHolder inflated from item_search_good_list. Binding fills in the
 * picture, title and price, and a click opens the goods detail screen. Data enters only through
 * addItems, which either replaces or appends.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.SearchGoodEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodAdapter extends RecyclerView.Adapter {
  private Context context;
  private List<BaseEntity> items;

  public SearchGoodAdapter(Context context) {
    this.context = context;
    this.items = new ArrayList<>();
  }

  public
  @Override
  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // All rows use one layout, so createHolder does not use viewType.
    return createHolder(parent, viewType);
  }

  //创建子项布局
  public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
    return new SearchGoodHolder(LayoutInflater.from(context).inflate(R.layout.item_search_good_list, parent, false), context);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Holders come from createHolder, which returns a BaseViewHolder, so this cast matches.
    bindHolder((BaseViewHolder) holder, position);
  }

  public void bindHolder(BaseViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * When isLoadmore is true, the list is cleared and refilled, followed by a full
   * notifyDataSetChanged. When it is false, the new items are appended and only their range is
   * announced; for example, 10 rows plus 5 new ones insert positions 10 to 14.
   */
  public void addItems(List<BaseEntity> items, boolean isLoadmore) {
    if (isLoadmore) {
      this.items.clear();
    }
    int curSize = this.items.size();
    this.items.addAll(items);
    if (isLoadmore) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeInserted(curSize, items.size());
    }
  }

  public class SearchGoodHolder extends BaseViewHolder {
    /**
     * Assigned by SearchGoodAdapter$SearchGoodHolder_ViewBinding.
     */
    @BindView(R.id.iv_picture) ImageView ivPicture;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.ll_main) LinearLayout llMain;
    @BindView(R.id.search_progressBar) CircleProgressBar mCircleProgressBar;
    private SearchGoodEntity goods;

    public SearchGoodHolder(View itemView, Context context) {
      super(itemView, context);
    }

    @Override
    public void bind(BaseEntity entity) {
      // A null payload leaves the row's views as they were.
      goods = (SearchGoodEntity) entity.getData();
      if (goods != null) {
        ImageLoader.getInstance()
            .loadWithProgress(context, context.getString(R.string.base_url) + "upload/images/" + goods.getPicture(), ivPicture, mCircleProgressBar);

        tvTitle.setText(goods.getGoods_name());
        tvPrice.setText(Constants.currencySymbol + goods.getRent_price());

        // The listener reads the goods field at click time, so a recycled holder opens the item
        // most recently bound to it. The context used here must be a BaseActivity.
        llMain.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Bundle data = new Bundle();
            data.putString("goods_id", goods.getGoods_id());
            ((BaseActivity) context).openActivity(data, GoodDetailActivity.class);
          }
        });
      }
    }
  }
}
