/*
 * Fills one goods row with the item's name and an "x"-prefixed quantity. The payload is cast to
 * the goods type the presenter wraps in each entry.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MyRecycleDetailEntity;
import com.daltavio.module.base.BaseViewHolder;

public class MyRecycleDetailHolder extends BaseViewHolder {
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_title) TextView tvTitle;

    public MyRecycleDetailHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * A null entry or payload leaves the row unchanged, so a recycled view keeps its previous
     * text; a quantity of 3 shows as "x3".
     */
    @Override public void bind(BaseEntity entity) {
        if(entity != null && entity.getData() != null){
            MyRecycleDetailEntity.GoodsBean data = (MyRecycleDetailEntity.GoodsBean) entity.getData();
            tvTitle.setText(data.getGoods_name());
            tvNum.setText("x" + data.getNumber());
        }
    }
}
