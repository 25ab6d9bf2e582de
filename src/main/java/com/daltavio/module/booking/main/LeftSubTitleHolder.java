/*
 * Row view for a sub-category. It shows the category name on a checkbox whose checked state
 * mirrors the entity flag, and it reports clicks on the whole row to a listener along with the
 * row's layout position.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BaseHolder;

public class LeftSubTitleHolder extends BaseHolder {


    private LeftSubTitleAdapter mAdapter;
    private OnItemListener itemListener;
    @BindView(R.id.cb_sub_title)
    CheckBox cbSubTitle;


    public LeftSubTitleHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no listener is set.
                if (itemListener != null) {
                    itemListener.onItem(v, getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void onBindView(BaseEntity itemEntity) {


            // getData() must hold a ShopInfoEntity.CatEntity or the cast throws; a null payload
            // leaves the recycled view's previous text.
            ShopInfoEntity.CatEntity catEntity = (ShopInfoEntity.CatEntity) itemEntity.getData();

        // Both branches set the state because holders are recycled and would otherwise keep a
        // previous row's tick.
        if(itemEntity.isCheck())
        {
            cbSubTitle.setChecked(true);
        }else{
            cbSubTitle.setChecked(false);
        }

        if (catEntity != null) {
            cbSubTitle.setText(catEntity.getCat_name());
        }
    }

    public void setOnItemClickListener(OnItemListener l) {
        itemListener = l;
    }

}
