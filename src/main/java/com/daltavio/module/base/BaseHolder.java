/*
 * Base RecyclerView holder that binds its annotated child views with ButterKnife when it is built
 * and keeps the context for subclasses, which must implement the one-argument bind.
 */
package com.daltavio.module.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.booking.deposit.UpGradeDeposit.UpGradeDepositAdapter;

public abstract class BaseHolder extends RecyclerView.ViewHolder {
    protected Context mContext;
    public BaseHolder(@NonNull View itemView,Context context) {
        super(itemView);
        //绑定
        ButterKnife.bind(this,itemView);
        mContext = context;
    }

    /**
     * 刷新 View
     */
    public abstract void onBindView(BaseEntity data);

    /**
     * Optional overload that takes a position and a click listener; its default body does nothing,
     * so only subclasses that override it respond.
     */
    public void onBindView(BaseEntity data ,int position,UpGradeDepositAdapter.ItemClickListener onItemClickListener){

    }
}
