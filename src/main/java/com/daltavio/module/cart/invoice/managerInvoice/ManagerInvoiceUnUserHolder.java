/*
 * Row holder for an invoice list that forwards taps on the whole row to an optional OnItemListener
 * along with the row's layout position. Binding does nothing, so the row shows only its layout.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseHolder;
import com.daltavio.module.booking.main.OnItemListener;

public class ManagerInvoiceUnUserHolder extends BaseHolder  {
    private OnItemListener itemListener;

    public ManagerInvoiceUnUserHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setOnItemClickListener is called are ignored.
                if (itemListener != null) {
                    itemListener.onItem(view, getLayoutPosition());
                }
            }
        });
    }

    /**
     * A later call replaces the earlier listener, and passing null turns click forwarding off.
     */
    public void setOnItemClickListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindView(BaseEntity baseEntity) {

    }
}
