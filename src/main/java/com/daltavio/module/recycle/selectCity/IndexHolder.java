/*
 * Deprecated holder that hands its item view and context to BaseHolder and binds nothing, as
 * onBindView ignores the entity it receives.
 */
package com.daltavio.module.recycle.selectCity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseHolder;

@Deprecated
public class IndexHolder extends BaseHolder{

    public IndexHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void onBindView(BaseEntity baseEntity) {

    }
}
