/*
 * Row holder for scan result items. The constructor passes the inflated row view and the context
 * on to BaseHolder, and onBindView receives each BaseEntity from ScanCodeResultAdapter.
 */
package com.daltavio.module.recycle.scanCodeSuccess;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseHolder;

public class ScanCodeResultHolder extends BaseHolder {

    public ScanCodeResultHolder(@NonNull View itemView, Context mContext) {
        super(itemView, mContext);
    }

    @Override
    public void onBindView(BaseEntity baseEntity) {

    }
}
