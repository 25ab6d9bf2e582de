/*
 * Row for a unit invoice header (view type 1). It shows the unit name and the taxpayer number,
 * each after its label, and sends edit taps to the adapter with type 0 and delete taps with the
 * invoice. A tap on the whole row reports this holder's position to the item click listener. That
 * listener is read at tap time, so it may be set after construction.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.booking.main.OnItemClickListener;

public class ManagerInvoiceUnitHolder extends BaseViewHolder {
    private ManagerInvoiceAdapter adapter;
    @BindView(R.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R.id.tv_invoice_num)
    TextView tvInvoiceNum;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    public ManagerInvoiceUnitHolder(View view, Context context, ManagerInvoiceAdapter adapter) {
        super(view, context);
        this.adapter = adapter;
        // Registered once per holder, while the listener it calls is replaced on each bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getPosition());
                }
            }
        });
    }

    @Override
    public void bind(BaseEntity baseEntity) {
        final InvoiceEntity invoice = (InvoiceEntity) baseEntity.getData();
        // Null data leaves both text views as they were, while the handlers are still set and pass
        // null on.
        if (invoice != null) {
            tvInvoiceName.setText(context.getString(R.string.unit_name) + invoice.getUnit_name());
            tvInvoiceNum.setText(context.getString(R.string.taxpayer_number) + invoice.getUnit_number());
        }
        // Replaced on every bind so a recycled row edits or deletes the invoice it now shows.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.editInvoice(invoice, 0);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.deleteInvoice(invoice);
            }
        });
    }
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
