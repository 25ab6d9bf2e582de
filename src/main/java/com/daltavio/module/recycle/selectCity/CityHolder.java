/*
 * Shows a single place name in a list row.
 */
package com.daltavio.module.recycle.selectCity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

@Deprecated
public class CityHolder extends BaseViewHolder {
    @BindView(R.id.tv_city)
    TextView tvCity;

    public CityHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    public void bind(BaseEntity baseEntity) {
        // Shows the item's data through toString, so any data object will display.
        tvCity.setText(baseEntity.getData().toString());
    }
}
