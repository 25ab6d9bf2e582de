/*
 * Supplies sticky section headers for the booking goods list by grouping the rows of the wrapped
 * RecyclerArrayAdapter by category id. Rows share a header when headerIdOf gives them the same id.
 * The header text comes from the titles map given to setTitles plus a count of the real goods in
 * that category. While titles is unset, every header is blank.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration;
import com.daltavio.R;
import com.daltavio.entity.ShopInfoEntity;

import java.util.List;
import java.util.Map;

public class BookingHeaderAdapter implements StickyHeaderDecoration.StickyHeaderAdapter {

  private RecyclerArrayAdapter adapter;
  private LayoutInflater inflater;
  /**
   * Keyed by numeric category id and read on every header bind.
   */
  private Map<Integer, String> titles;

  @Override
  public long getHeaderId(int pos) {
    return headerIdOf(pos);
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
    return createHeaderHolder(parent);
  }

  @Override
  public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int pos) {
    bindHeader((HeaderHolder) holder, pos);
  }

  public BookingHeaderAdapter(Context context, RecyclerArrayAdapter adapter) {
    this.inflater = LayoutInflater.from(context);
    this.adapter = adapter;
  }

  public HeaderHolder createHeaderHolder(ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_view_booking_goods_header, parent, false);
    return new HeaderHolder(view);
  }

  public void bindHeader(HeaderHolder holder, int pos) {
    if (!TextUtils.isEmpty(holder.titleView.getText()))
      holder.titleView.setText("");

    holder.titleView.setText(headerTitleOf(pos));
  }

  public void setTitles(Map<Integer, String> titles) {
    this.titles = titles;
  }

  /**
   * Uses the index of the first row with the same category as the header id, so all rows of one
   * category share one header. For example, category ids [5,5,7,7] give header ids 0,0,2,2.
   * Category ids must parse as integers, or Integer.valueOf throws.
   */
  private long headerIdOf(int position) {
    final List<ShopInfoEntity.GoodsEntity> list = adapter.getAllData();
    int catId = Integer.valueOf(list.get(position).getCat_id());

    long i = 0;
    for (ShopInfoEntity.GoodsEntity data : list) {
      int curCatId = Integer.valueOf(data.getCat_id());
      if (curCatId == catId) {
        return i;
      }
      ++i;
    }

    // 没有找到的话给个假的
    return 1;
  }

  private String headerTitleOf(int position) {
    final List<ShopInfoEntity.GoodsEntity> list = adapter.getAllData();

    // Counts only the rows of this category whose dataNUll is false. For example, two real goods
    // and one placeholder give 2.
    int count = 0;
    int catId = Integer.valueOf(list.get(position).getCat_id());
    for (ShopInfoEntity.GoodsEntity data : list) {
      int curCatId = Integer.valueOf(data.getCat_id());
      if ((curCatId == catId) && !data.dataNUll) {
        ++count;
      }
    }

    if (titles != null) {
      for (Map.Entry<Integer, String> entry : titles.entrySet()) {
        int curCatId = entry.getKey();
        String title = entry.getValue();
        if (curCatId == catId) {
          // A zero count drops the suffix, so a category holding only placeholders shows its bare
          // title, e.g. "Tools" rather than "Tools (0) ".
          return title + (count == 0 ? "" : " (" + count + ") ");
        }
      }
    }

    // 没有找到的话返回空标题
    return "";
  }

  class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public HeaderHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.tv_header_item);
    }
  }
}
