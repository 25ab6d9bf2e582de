/*
 * Row for a personal invoice header (view type 2). It shows the receiver label followed by the
 * unit name and sends edit and delete taps to the adapter. A tap on the whole row reports this
 * holder's position to the item click listener, and the activity turns that position into its
 * result.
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

public class ManagerInvoicePersonalHolder extends BaseViewHolder {

    private ManagerInvoiceAdapter adapter;
    @BindView(R.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    public ManagerInvoicePersonalHolder(View view, Context context, ManagerInvoiceAdapter adapter) {
        super(view, context);
        this.adapter = adapter;
        // Set once per holder; the listener field is read at tap time, so a listener given later
        // during bind still takes effect.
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
        // With no data, the name keeps whatever text the view last showed, while the edit and
        // delete handlers are still set and pass null on.
        if (invoice != null) {
            tvInvoiceName.setText(context.getString(R.string.reciever_name) + invoice.getUnit_name());
        }
        // Handlers are replaced on each bind so a recycled row acts on the invoice it now shows;
        // edit passes type 1 for personal headers.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.editInvoice(invoice,1);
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
