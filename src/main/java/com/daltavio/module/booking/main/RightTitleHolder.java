/*
 * Shows a category heading in the right list, using the entity data's toString as both text and
 * content description. The row is made visible on every bind and tagged TYPE_TITLE, which sets it
 * apart from goods rows tagged TYPE_GOOD.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseHolder;

/**
 * 右侧列表标题Item
 */

public class RightTitleHolder extends BaseHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public RightTitleHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void onBindView(BaseEntity baseEntity) {
        tvTitle.setContentDescription(baseEntity.getData().toString());
        tvTitle.setText(baseEntity.getData().toString());
        itemView.setVisibility(View.VISIBLE);
        itemView.setTag(RightGoodAdapter.TYPE_TITLE);
    }
}
