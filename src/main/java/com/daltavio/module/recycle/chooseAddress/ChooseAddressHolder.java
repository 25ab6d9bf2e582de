/*
 * Displays one nearby place in the choose-address list and turns a tap on it into the activity's
 * result. bind reads the place from the row entity and fills both text views. It also installs a
 * click listener that packs the place's coordinates and a combined address into an Intent for
 * ChooseAddressActivity.finishWithResult.
 */
package com.daltavio.module.recycle.chooseAddress;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.TencentPoiItemEntity;
import com.daltavio.module.base.BaseViewHolder;

public class ChooseAddressHolder extends BaseViewHolder {


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    private TencentPoiItemEntity.ResultEntity.PoisEntity poi;
    private ChooseAddressActivity activity;
    public ChooseAddressHolder(View itemView, Context mContext, ChooseAddressActivity activity) {
        super(itemView, mContext);
        this.activity = activity;
    }

    @Override
    public void bind(BaseEntity entity) {
        // The row data must be a PoisEntity; any other type fails this cast.
        poi = (TencentPoiItemEntity.ResultEntity.PoisEntity) entity.getData();
        // When the data is null the texts and listener are left as they were, so a recycled holder
        // keeps what its last non-null bind set.
        if(poi!=null){

            tvAddress.setText(poi.getAddress());
            tvAddressDetail.setText(poi.getTitle());
            // The listener reads the poi field at click time, so it uses the place from this
            // holder's latest non-null bind.
            llAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent();
                    i.putExtra("lat",poi.getLocation().getLat());
                    i.putExtra("lng",poi.getLocation().getLng());
                    // Address and title are joined with no separator: "A" and "B" give "AB".
                    i.putExtra("address",poi.getAddress()+poi.getTitle());
                    activity.finishWithResult(i);
                }
            });

        }

    }
}
