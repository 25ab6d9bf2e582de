/*
 * The no-invoice row (view type 0) has nothing to fill in, so bind does nothing. A tap reports its
 * position to the item click listener, and the activity treats that as choosing no invoice.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import android.content.Context;
import android.view.View;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.booking.main.OnItemClickListener;

public class ManagerInvoiceUnuseHolder extends BaseViewHolder {

    public ManagerInvoiceUnuseHolder(View view, Context context) {
        super(view, context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until the adapter binds this row; a tap before that is ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getPosition());
                }
            }
        });
    }

    @Override
    public void bind(BaseEntity baseEntity) {

    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
