/*
 * RecyclerView holder base that binds ButterKnife fields on the item view in its constructor, so
 * subclass @BindView fields are set before the subclass constructor body runs.
 */
package com.daltavio.module.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.booking.deposit.UpGradeDeposit.UpGradeDepositAdapter;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public abstract void bind(BaseEntity entity);

    /**
     * Default no-op; holders used with UpGradeDepositAdapter override this three-argument form.
     */
    public void bind(BaseEntity item, int position, UpGradeDepositAdapter.ItemClickListener itemClickListener){}
}
