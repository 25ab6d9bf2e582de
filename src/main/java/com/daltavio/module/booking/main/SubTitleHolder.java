/*
 * Shows one subcategory as a checkbox labelled with its name, checked when it matches the
 * fragment's current selection.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.daltavio.R;
import com.daltavio.entity.ShopInfoEntity;

public class SubTitleHolder extends BaseViewHolder<Object> {
  Context context;
  private final CheckBox checkBox;
  BookingFragment fragment;

  @Override
  public void setData(Object o) {
    // The list item must be a ShopInfoEntity.CatEntity, or this cast fails.
    bind((ShopInfoEntity.CatEntity) o);
  }

  public SubTitleHolder(ViewGroup parent, Context context, BookingFragment fragment) {
    super(parent, R.layout.item_view_sub_title);

    this.fragment = fragment;
    this.context = context;

    checkBox = $(R.id.cb_sub_title);
  }

  // 创建小标题
  public void bind(final ShopInfoEntity.CatEntity item) {
    super.setData(item);

    if (!TextUtils.isEmpty(checkBox.getText()))
      checkBox.setText("");
    checkBox.setText(item.getCat_name());

    BookingFragment.SelectEntity entity = fragment.getSelect();
    // The check state is recomputed on every bind from fragment.getSelect().xiaoId, so a recycled
    // checkbox never keeps another row's state. The category id must parse as an integer.
    checkBox.setChecked(entity.xiaoId == Integer.valueOf(item.getCat_id()));
  }
}
