/*
 * Renders BaseEntity rows as three kinds of rows, keyed by each entity's type: 0 for the
 * no-invoice row, 1 for unit headers and 2 for personal headers. getItemViewType and bindHolder
 * read the same type, so the holder made for a position matches the cast done when binding. Edit
 * and delete links inside holders call back into the adapter, which forwards them to the activity.
 * The single item click listener is handed to each holder on every bind.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.booking.main.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ManagerInvoiceAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private ManagerInvoiceActivity activity;
    /**
     * Owned list; updateData copies the given rows into it, so later changes to the caller's list
     * object do not reach the adapter.
     */
    private List<BaseEntity> entities;

    public ManagerInvoiceAdapter(Context context, ManagerInvoiceActivity activity) {
        this.context = context;
        this.activity = activity;
        this.entities = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ManagerInvoiceUnuseHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_manager_invoice_unuse, parent, false), context);
        } else if (viewType == 1) {
            return new ManagerInvoiceUnitHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_manager_invoice_unit_list, parent, false), context, this);
        } else if (viewType == 2) {
            return new ManagerInvoicePersonalHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_manager_invoice_personal_list, parent, false), context, this);
        } else {
            // The activity only produces types 0, 1 and 2; any other type returns null here.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // The listener is handed over on every bind rather than at creation, so a recycled holder
        // always uses the current one.
        if (entities.get(position).getType() == 0) {
            ((ManagerInvoiceUnuseHolder) holder)
                    .setItemClickListener(itemClickListener);
        } else if (entities.get(position).getType() == 1) {
            ((ManagerInvoiceUnitHolder) holder)
                    .setItemClickListener(itemClickListener);
        } else if (entities.get(position).getType() == 2) {
            ((ManagerInvoicePersonalHolder) holder)
                    .setItemClickListener(itemClickListener);
        }
        holder.bind(entities.get(position));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return entities.get(position).getType();
    }

    /**
     * When isClear is true, all rows are replaced and everything is refreshed. When false,
     * rows are appended and only the new range is notified; 3 rows plus 2 gives
     * notifyItemRangeInserted(3, 2).
     */
    public void updateData(List<BaseEntity> entityList, boolean isClear) {
        if (isClear) {
            entities.clear();
        }
        int oldSize = entities.size();
        entities.addAll(entityList);
        if (isClear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, entityList.size());
        }
    }

    /**
     * Read at bind time; if it is still null then, holders store null and their row taps do
     * nothing.
     */
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both calls go to the activity, which owns the DrawUpInvoiceActivity launch and the delete
     * dialog.
     */
    public void editInvoice(InvoiceEntity entity, int invoiceType) {
        activity.editInvoice(entity, invoiceType);
    }

    public void deleteInvoice(InvoiceEntity entity) {
        activity.confirmDeleteInvoice(entity);
    }
}
