/*
 * Holds index rows whose bind sets nothing, so they show the inflated layout unchanged.
 */
package com.daltavio.module.recycle.selectCity;

import android.content.Context;
import android.view.View;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

@Deprecated
public class CityIndexHolder extends BaseViewHolder {

    public CityIndexHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    public void bind(BaseEntity baseEntity) {

    }
}
