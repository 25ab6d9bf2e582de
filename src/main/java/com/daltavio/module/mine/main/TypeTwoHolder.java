/*
 * Holds TYPE_TWO rows, which carry null data, so bind does nothing and only the row's layout
 * shows.
 */
package com.daltavio.module.mine.main;

import android.content.Context;
import android.view.View;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

public class TypeTwoHolder extends BaseViewHolder {
    public TypeTwoHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bind(BaseEntity item) {

    }
}
